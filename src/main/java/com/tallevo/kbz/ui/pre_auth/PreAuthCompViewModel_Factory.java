/*
 * Dagger factory for PreAuthCompViewModel. create wraps a Repository provider, and each get()
 * takes a Repository from that provider and passes it to newInstance, which calls the constructor,
 * so every get() returns a new view model.
 */
package com.tallevo.kbz.ui.pre_auth;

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
public final class PreAuthCompViewModel_Factory implements Factory<PreAuthCompViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PreAuthCompViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreAuthCompViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PreAuthCompViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PreAuthCompViewModel_Factory(repositoryProvider);
  }

  // Static, so a caller that already holds a Repository can build the view model without a
  // provider.
  public static PreAuthCompViewModel newInstance(Repository repository) {
    return new PreAuthCompViewModel(repository);
  }
}
