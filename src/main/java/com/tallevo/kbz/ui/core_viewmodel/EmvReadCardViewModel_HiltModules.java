/*
 * Registers EmvReadCardViewModel with Hilt's ViewModel lookup. BindsModule adds the instance
 * binding to a map in ViewModelComponent, keyed by class, and KeyModule adds the same class key to
 * a key set in ActivityRetainedComponent.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EmvReadCardViewModel_HiltModules {
  private EmvReadCardViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @DisableInstallInCheck
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected instance under its class key, so Hilt can create it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmvReadCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmvReadCardViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  @DisableInstallInCheck
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the key as present; Hilt reads which classes are in the set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EmvReadCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
