package com.tallevo.kbz.ui.kpay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class KPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KPayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final KPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
