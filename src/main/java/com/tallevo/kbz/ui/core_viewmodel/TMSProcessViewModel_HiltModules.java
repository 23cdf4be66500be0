/*
 * Registers TMSProcessViewModel in Hilt's ViewModel maps. KeyModule adds its class to the key set,
 * and BindsModule maps that class key to the injected instance, so a Hilt ViewModel factory can
 * build it by class.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TMSProcessViewModel_HiltModules {

  private TMSProcessViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    /**
     * Always returns true; only the class key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TMSProcessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() {
    }

    /**
     * Exposes the injected TMSProcessViewModel as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TMSProcessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TMSProcessViewModel vm);
  }
}
