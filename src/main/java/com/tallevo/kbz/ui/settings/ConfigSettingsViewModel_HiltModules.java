/*
 * Registers ConfigSettingsViewModel with Hilt's view-model map. BindsModule binds the injected
 * instance as a ViewModel under the class key, and KeyModule puts that same key into the key set.
 */
package com.tallevo.kbz.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfigSettingsViewModel_HiltModules {
  private ConfigSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfigSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConfigSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfigSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is a constant.
      return true;
    }
  }
}
