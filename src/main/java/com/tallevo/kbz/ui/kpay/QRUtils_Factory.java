/*
 * Dagger factory for QRUtils: get pulls a Repository from the provider on each call and passes it
 * to the constructor, so every call creates a new QRUtils.
 */
package com.tallevo.kbz.ui.kpay;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRUtils_Factory implements Factory<QRUtils> {
  private final Provider<Repository> repositoryProvider;

  public QRUtils_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QRUtils get() {
    return newInstance(repositoryProvider.get());
  }

  public static QRUtils_Factory create(Provider<Repository> repositoryProvider) {
    return new QRUtils_Factory(repositoryProvider);
  }

  public static QRUtils newInstance(Repository repository) {
    return new QRUtils(repository);
  }
}
