/*
 * Exposes KeyModule's true marker as a Factory of Boolean; create returns one shared instance, and
 * get simply delegates to the static provide.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import dagger.internal.Factory;

public final class TransProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransProcessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransProcessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, which makes the single factory
   * lazy without locking.
   */
  private static final class InstanceHolder {
    private static final TransProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
