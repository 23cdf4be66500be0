/*
 * Registers InputRRNViewModel with Hilt's ViewModel support through two modules keyed by the same
 * lazy class key. KeyModule adds the class to Hilt's key set. BindsModule puts the injected
 * instance into the ViewModel map under that key so Hilt can create it on request.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InputRRNViewModel_HiltModules {
  /**
   * The private constructors keep these holder and module classes from being instantiated.
   */
  private InputRRNViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InputRRNViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the key's presence in the set.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InputRRNViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InputRRNViewModel vm);
  }
}
