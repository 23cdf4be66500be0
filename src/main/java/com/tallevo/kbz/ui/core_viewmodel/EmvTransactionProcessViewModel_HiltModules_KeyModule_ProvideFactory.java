package com.tallevo.kbz.ui.core_viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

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
public final class EmvTransactionProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmvTransactionProcessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmvTransactionProcessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EmvTransactionProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmvTransactionProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
