/*
 * Builds QRPayViewModel instances for Dagger. Each call to get takes a Repository from the
 * provider and passes it to newInstance, so each call yields a new ViewModel. create only wraps
 * the provider and holds no other state.
 */
package com.tallevo.kbz.ui.qr_pay;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QRPayViewModel_Factory implements Factory<QRPayViewModel> {
  private final Provider<Repository> repositoryProvider;

  public QRPayViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QRPayViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static QRPayViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new QRPayViewModel_Factory(repositoryProvider);
  }

  public static QRPayViewModel newInstance(Repository repository) {
    return new QRPayViewModel(repository);
  }
}
