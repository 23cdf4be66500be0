/*
 * Supplies ManualEntryViewModel instances for Dagger: get() takes a Repository from the stored
 * provider on each call and passes it to the constructor through newInstance.
 */
package com.tallevo.kbz.ui.manual_entry;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualEntryViewModel_Factory implements Factory<ManualEntryViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ManualEntryViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManualEntryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create and newInstance are static shortcuts for building the factory and the view model
   * directly.
   */
  public static ManualEntryViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ManualEntryViewModel_Factory(repositoryProvider);
  }

  public static ManualEntryViewModel newInstance(Repository repository) {
    return new ManualEntryViewModel(repository);
  }
}
