/*
 * Factory for KeyModule's boolean key-set entry, held as one shared instance; get() and provide()
 * both forward to KeyModule.provide().
 */
package com.tallevo.kbz.ui.qr_pay;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class QRHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QRHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QRHistoryViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the class loader creates INSTANCE once, on the first create() call.
  private static final class InstanceHolder {
    private static final QRHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QRHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
