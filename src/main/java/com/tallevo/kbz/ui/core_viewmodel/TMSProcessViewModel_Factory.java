/*
 * Builds TMSProcessViewModel for Dagger. It keeps one Provider for each constructor argument and
 * asks each of them for a value on every get, so every get constructs a new view model. create
 * wraps the three providers, and newInstance calls the constructor directly with ready values in
 * the same order.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.baselib.repo.TMSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TMSProcessViewModel_Factory implements Factory<TMSProcessViewModel> {
  // Providers are kept unresolved; nothing is fetched from them until get runs.
  private final Provider<EmvParamOperation> emvParamOperationProvider;

  private final Provider<TMSRepository> tmsRepositoryProvider;

  private final Provider<Repository> repositoryProvider;

  public TMSProcessViewModel_Factory(Provider<EmvParamOperation> emvParamOperationProvider,
      Provider<TMSRepository> tmsRepositoryProvider,
      Provider<Repository> repositoryProvider) {
    this.emvParamOperationProvider = emvParamOperationProvider;
    this.tmsRepositoryProvider = tmsRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TMSProcessViewModel get() {
    // Arguments go in constructor order: EmvParamOperation, TMSRepository, Repository.
    return newInstance(emvParamOperationProvider.get(), tmsRepositoryProvider.get(), repositoryProvider.get());
  }

  // Returns a new factory on each call, unlike the key-module factory, which shares one instance.
  public static TMSProcessViewModel_Factory create(
      Provider<EmvParamOperation> emvParamOperationProvider, Provider<TMSRepository> tmsRepositoryProvider, Provider<Repository> repositoryProvider) {
    return new TMSProcessViewModel_Factory(emvParamOperationProvider, tmsRepositoryProvider, repositoryProvider);
  }

  // Skips the providers and builds the view model straight from the given values.
  public static TMSProcessViewModel newInstance(EmvParamOperation emvParamOperation, TMSRepository tmsRepository, Repository repository) {
    return new TMSProcessViewModel(emvParamOperation, tmsRepository, repository);
  }
}
