/*
 * The component manager builds the singleton component from the supplier the first time
 * generatedComponent is called, with this application as the context module. onCreate triggers
 * that build and the injection before super.onCreate, so injected fields are ready when
 * BaseApplication's startup runs.
 */
package com.tallevo.kbz;

import androidx.annotation.CallSuper;

import com.evtevik.baselib.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MyApplication: owns the singleton component (written by dagger-compiler from
 * MyApplication_HiltComponents) and injects the application before its own onCreate runs.
 */
public abstract class Hilt_MyApplication extends BaseApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The manager calls this supplier once and keeps the component it returns for later calls.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMyApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first so that fields are set before super.onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes repeated calls no-ops.
    if (!injected) {
      injected = true;
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
}
