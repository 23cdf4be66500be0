/*
 * Registers QRHistoryViewModel with Hilt's view model lookup through two modules. BindsModule puts
 * the injected instance into a ViewModel map under a lazily resolved class key, and KeyModule adds
 * the same key to the key set Hilt consults.
 */
package com.tallevo.kbz.ui.qr_pay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QRHistoryViewModel_HiltModules {
  private QRHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QRHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QRHistoryViewModel vm);
  }

  @Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QRHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // We return true just have a entry in the map (Real value of the boolean doesn't matter).
      return true;
    }
  }
}
