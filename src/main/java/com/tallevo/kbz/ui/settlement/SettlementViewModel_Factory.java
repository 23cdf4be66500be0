/*
 * Dagger factory for SettlementViewModel; each get call asks the Repository provider for a
 * repository and passes it to the constructor.
 */
package com.tallevo.kbz.ui.settlement;

import com.evtevik.baselib.repo.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettlementViewModel_Factory implements Factory<SettlementViewModel> {
  // Resolved lazily, once for each get call.
  private final Provider<Repository> repositoryProvider;

  public SettlementViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettlementViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SettlementViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SettlementViewModel_Factory(repositoryProvider);
  }

  // Builds the view model directly from a repository that has already been obtained, with no
  // provider involved.
  public static SettlementViewModel newInstance(Repository repository) {
    return new SettlementViewModel(repository);
  }
}
