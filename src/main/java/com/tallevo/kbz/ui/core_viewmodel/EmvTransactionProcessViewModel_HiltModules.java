/*
 * Registers EmvTransactionProcessViewModel with Hilt's ViewModel lookup in two modules.
 * BindsModule binds the instance into a class-keyed map in ViewModelComponent, and KeyModule adds
 * that class key to a key set in ActivityRetainedComponent.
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
public final class EmvTransactionProcessViewModel_HiltModules {
  private EmvTransactionProcessViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @DisableInstallInCheck
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected instance, built by the generated factory from a Repository and an
     * EmvParamOperation, under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmvTransactionProcessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmvTransactionProcessViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  @DisableInstallInCheck
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class as a Hilt ViewModel; Hilt uses the key set to look it
     * up.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EmvTransactionProcessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
