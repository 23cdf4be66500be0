/*
 * Declares the two Dagger modules that register VoidViewModel with Hilt's view-model maps.
 * BindsModule maps the VoidViewModel class key to the instance as a ViewModel, and KeyModule adds
 * the same key to the key set.
 */
package com.tallevo.kbz.ui.sale_void;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoidViewModel_HiltModules {
  private VoidViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoidViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoidViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoidViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
