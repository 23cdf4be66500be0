/*
 * Registers SharedViewModel in Hilt's ViewModel maps. KeyModule adds its class to the key set, and
 * BindsModule maps the same class key to the injected instance, so a Hilt ViewModel factory can
 * create it by class.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SharedViewModel_HiltModules {

  private SharedViewModel_HiltModules() {
  }

  /**
   * Adds SharedViewModel's class to the key set; the returned boolean is always true because only
   * the key's presence matters.
   */
  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SharedViewModel vm);
  }
}
