/*
 * Supplies TMSProcessViewModel's key-set entry as a Dagger Factory of Boolean, delegating to
 * KeyModule.provide, so get always yields true.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import dagger.internal.Factory;

/**
 * Identical to
 * {@link com.tallevo.kbz.ui.core_viewmodel.TMSProcessViewModel_HiltModules.KeyModule#provide}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TMSProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the boolean from provide into a Boolean.
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the one shared instance instead of creating a new factory.
  public static TMSProcessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TMSProcessViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested class on first access, so INSTANCE is created once, on the
  // first create call, without explicit locking.
  private static final class InstanceHolder {
    private static final TMSProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TMSProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
