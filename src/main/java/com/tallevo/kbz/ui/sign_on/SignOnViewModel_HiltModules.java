/*
 * Registers SignOnViewModel with Hilt's view model map under a lazy class key. BindsModule maps
 * that key to the instance as a ViewModel. KeyModule adds the same key to the key set with the
 * value true. Private constructors stop the holder and both modules from being instantiated.
 */
package com.tallevo.kbz.ui.sign_on;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignOnViewModel_HiltModules {
  private SignOnViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignOnViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SignOnViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignOnViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
