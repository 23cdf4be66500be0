/*
 * Builds VoidViewModel instances for Dagger: get takes a Repository from the provider on each call
 * and passes it to newInstance, so every call creates a new view model.
 */
package com.tallevo.kbz.ui.sale_void;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoidViewModel_Factory implements Factory<VoidViewModel> {
  private final Provider<Repository> repositoryProvider;

  public VoidViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VoidViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VoidViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new VoidViewModel_Factory(repositoryProvider);
  }

  public static VoidViewModel newInstance(Repository repository) {
    return new VoidViewModel(repository);
  }
}
