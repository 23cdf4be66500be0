/*
 * Builds TransProcessViewModel for dependency injection, taking a Repository from its Provider on
 * every get call, so each call yields a new view model.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransProcessViewModel_Factory implements Factory<TransProcessViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TransProcessViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransProcessViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TransProcessViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TransProcessViewModel_Factory(repositoryProvider);
  }

  /**
   * Static entry point that skips the Provider, for callers that already hold a Repository.
   */
  public static TransProcessViewModel newInstance(Repository repository) {
    return new TransProcessViewModel(repository);
  }
}
