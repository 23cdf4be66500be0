/*
 * Dagger factory for QRHistoryViewModel. create wraps a Repository provider, and each get() takes
 * a Repository and hands it to newInstance, which calls the constructor, so every call returns a
 * new view model.
 */
package com.tallevo.kbz.ui.qr_pay;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QRHistoryViewModel_Factory implements Factory<QRHistoryViewModel> {
  private final Provider<Repository> repositoryProvider;

  public QRHistoryViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QRHistoryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static QRHistoryViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new QRHistoryViewModel_Factory(repositoryProvider);
  }

  // Static, so a caller that already holds a Repository can build the view model without a
  // provider.
  public static QRHistoryViewModel newInstance(Repository repository) {
    return new QRHistoryViewModel(repository);
  }
}
