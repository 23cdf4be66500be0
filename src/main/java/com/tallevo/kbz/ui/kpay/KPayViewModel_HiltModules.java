/*
 * Registers KPayViewModel with Hilt's view model lookup. BindsModule, installed per view model
 * component, puts the instance into a map keyed lazily by its class. KeyModule, installed in the
 * singleton component, adds the same class key to the key set.
 */
package com.tallevo.kbz.ui.kpay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KPayViewModel_HiltModules {
  private KPayViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  @OriginatingElement(
      topLevelClass = KPayViewModel.class
  )
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(KPayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KPayViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  @OriginatingElement(
      topLevelClass = KPayViewModel.class
  )
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(KPayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the class as present in the key set.
      return true;
    }
  }
}
