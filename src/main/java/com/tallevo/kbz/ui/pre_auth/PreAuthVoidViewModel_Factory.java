/*
 * Dagger factory for PreAuthVoidViewModel. create wraps a Repository provider, and each get()
 * takes a Repository from that provider and hands it to newInstance, so every call returns a new
 * view model.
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
public final class PreAuthVoidViewModel_Factory implements Factory<PreAuthVoidViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PreAuthVoidViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreAuthVoidViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  // Only stores the provider; no Repository is requested until get() runs.
  public static PreAuthVoidViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PreAuthVoidViewModel_Factory(repositoryProvider);
  }

  public static PreAuthVoidViewModel newInstance(Repository repository) {
    return new PreAuthVoidViewModel(repository);
  }
}
