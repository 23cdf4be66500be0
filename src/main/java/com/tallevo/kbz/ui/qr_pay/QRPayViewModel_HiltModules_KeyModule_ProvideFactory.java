/*
 * Supplies the key-set Boolean for QRPayViewModel by delegating to KeyModule.provide, which
 * returns true. The factory holds no state, so create always hands back one shared instance, built
 * through the holder class on first use.
 */
package com.tallevo.kbz.ui.qr_pay;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QRPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QRPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QRPayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final QRPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QRPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
