package com.tallevo.kbz.ui.core_viewmodel;

import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.repo.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EmvTransactionProcessViewModel_Factory implements Factory<EmvTransactionProcessViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<EmvParamOperation> emvParamOperationProvider;

  public EmvTransactionProcessViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<EmvParamOperation> emvParamOperationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.emvParamOperationProvider = emvParamOperationProvider;
  }

  @Override
  public EmvTransactionProcessViewModel get() {
    return newInstance(repositoryProvider.get(), emvParamOperationProvider.get());
  }

  public static EmvTransactionProcessViewModel_Factory create(
      Provider<Repository> repositoryProvider,
      Provider<EmvParamOperation> emvParamOperationProvider) {
    return new EmvTransactionProcessViewModel_Factory(repositoryProvider, emvParamOperationProvider);
  }

  public static EmvTransactionProcessViewModel newInstance(Repository repository,
      EmvParamOperation emvParamOperation) {
    return new EmvTransactionProcessViewModel(repository, emvParamOperation);
  }
}
