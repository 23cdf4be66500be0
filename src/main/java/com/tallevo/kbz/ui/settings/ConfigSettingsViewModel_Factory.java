package com.tallevo.kbz.ui.settings;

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
    "KotlinInternalInJava"
})
public final class ConfigSettingsViewModel_Factory implements Factory<ConfigSettingsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ConfigSettingsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigSettingsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConfigSettingsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ConfigSettingsViewModel_Factory(repositoryProvider);
  }

  public static ConfigSettingsViewModel newInstance(Repository repository) {
    return new ConfigSettingsViewModel(repository);
  }
}
