/*
 * Dagger factory for KeyModule's key-set entry. get() forwards to KeyModule.provide and returns
 * its true, and create hands out one shared instance.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import dagger.internal.Factory;

public final class InputRRNViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InputRRNViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InputRRNViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final InputRRNViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputRRNViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
