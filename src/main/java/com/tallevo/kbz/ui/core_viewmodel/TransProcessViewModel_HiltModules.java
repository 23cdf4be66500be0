/*
 * Registers TransProcessViewModel with Hilt's view-model maps under a lazy class key. BindsModule
 * maps the key to the injected instance typed as ViewModel. KeyModule adds the same key to the key
 * set with a true marker, so Hilt knows the class can be created.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransProcessViewModel_HiltModules {
  private TransProcessViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransProcessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransProcessViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransProcessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the key carries the meaning.
      return true;
    }
  }
}
