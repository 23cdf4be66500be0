/*
 * Builds SettingViewModel for Dagger: get takes a Repository from the provider and passes it to
 * the constructor, and newInstance does the same with a Repository already in hand. Each get
 * returns a new view model.
 */
package com.tallevo.kbz.ui;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SettingViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SettingViewModel_Factory(repositoryProvider);
  }

  public static SettingViewModel newInstance(Repository repository) {
    return new SettingViewModel(repository);
  }
}
