package com.tallevo.kbz.ui.kpay;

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
    "rawtypes"
})
public final class KPayViewModel_Factory implements Factory<KPayViewModel> {
  private final Provider<Repository> repositoryProvider;

  public KPayViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KPayViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static KPayViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new KPayViewModel_Factory(repositoryProvider);
  }

  public static KPayViewModel newInstance(Repository repository) {
    return new KPayViewModel(repository);
  }
}
