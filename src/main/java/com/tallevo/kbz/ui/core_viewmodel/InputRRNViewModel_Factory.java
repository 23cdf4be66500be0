/*
 * Dagger factory that builds InputRRNViewModel instances, drawing the Repository from its provider
 * each time get() is called. create wraps a provider, and newInstance constructs the ViewModel
 * directly from a repository the caller already holds.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputRRNViewModel_Factory implements Factory<InputRRNViewModel> {
  private final Provider<Repository> repositoryProvider;

  public InputRRNViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InputRRNViewModel get() {
    // Each call yields a new ViewModel; whether the repository is shared depends on the provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static InputRRNViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new InputRRNViewModel_Factory(repositoryProvider);
  }

  public static InputRRNViewModel newInstance(Repository repository) {
    return new InputRRNViewModel(repository);
  }
}
