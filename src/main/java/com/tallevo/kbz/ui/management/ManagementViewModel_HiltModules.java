/*
 * Registers ManagementViewModel with Hilt's ViewModel factory through two Dagger modules.
 * BindsModule puts the instance into the ViewModel map inside ViewModelComponent. KeyModule adds
 * the class to the key set in ActivityRetainedComponent, and that entry is what marks the class as
 * injectable. Both use the same lazy class key.
 */
package com.tallevo.kbz.ui.management;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManagementViewModel_HiltModules {
  private ManagementViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks that the key is present in the set.
      return true;
    }
  }
}
