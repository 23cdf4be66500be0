/*
 * Supplies SignOnViewModel's key-set entry as a Factory. get and the static provide both return
 * KeyModule.provide's true. create hands out one shared instance, built the first time the nested
 * holder class is used.
 */
package com.tallevo.kbz.ui.sign_on;

import dagger.internal.Factory;

public final class SignOnViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignOnViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignOnViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SignOnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignOnViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
