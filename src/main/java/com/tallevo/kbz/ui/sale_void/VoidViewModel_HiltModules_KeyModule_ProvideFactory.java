/*
 * Supplies KeyModule's true value as a Dagger Factory; create returns one shared instance held in
 * a nested holder class, and get delegates to KeyModule.provide.
 */
package com.tallevo.kbz.ui.sale_void;

import dagger.internal.Factory;

public final class VoidViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoidViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoidViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VoidViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoidViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
