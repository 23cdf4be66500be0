/*
 * Builds SignOnViewModel instances for dependency injection. get takes a Repository from the
 * provider on each call and passes it to the constructor. create builds the factory, and
 * newInstance builds a view model from a given repository.
 */
package com.tallevo.kbz.ui.sign_on;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOnViewModel_Factory implements Factory<SignOnViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SignOnViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignOnViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SignOnViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SignOnViewModel_Factory(repositoryProvider);
  }

  public static SignOnViewModel newInstance(Repository repository) {
    return new SignOnViewModel(repository);
  }
}
