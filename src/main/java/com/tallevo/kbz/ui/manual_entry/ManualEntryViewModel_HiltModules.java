/*
 * Registers ManualEntryViewModel with Hilt's view-model factory. One module binds the injected
 * instance into the class-keyed view-model map, and the other adds the same class key to the key
 * set the factory checks before creating a view model.
 */
package com.tallevo.kbz.ui.manual_entry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManualEntryViewModel_HiltModules {
  private ManualEntryViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ManualEntryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManualEntryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ManualEntryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
