package com.tallevo.kbz.ui.core_viewmodel;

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
public final class EmvReadCardViewModel_Factory implements Factory<EmvReadCardViewModel> {
  private final Provider<Repository> repositoryProvider;

  public EmvReadCardViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmvReadCardViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EmvReadCardViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new EmvReadCardViewModel_Factory(repositoryProvider);
  }

  public static EmvReadCardViewModel newInstance(Repository repository) {
    return new EmvReadCardViewModel(repository);
  }
}
