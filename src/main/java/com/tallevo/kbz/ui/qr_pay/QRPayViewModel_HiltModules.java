/*
 * Registers QRPayViewModel with Hilt's ViewModel support in the activity-retained component, under
 * the QRPayViewModel class key. BindsModule maps that key to the injected ViewModel instance.
 * KeyModule adds the same key to Hilt's key set with the value true, which lists the class among
 * those Hilt may create.
 */
package com.tallevo.kbz.ui.qr_pay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QRPayViewModel_HiltModules {
  // The private constructor keeps this as a holder for the two nested modules only.
  private QRPayViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QRPayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QRPayViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QRPayViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("KotlinInternal")
    public static boolean provide() {
      return true;
    }
  }
}
