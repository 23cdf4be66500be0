/*
 * Injection goes through a ServiceComponentManager that is made on first use: onCreate calls
 * inject, inject asks generatedComponent for the component, and that call builds the manager. The
 * injected flag limits the injector call to one run per instance.
 */
package com.tallevo.kbz.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AutoSettleService: builds the service component and injects the service before its
 * own onCreate runs.
 */
public abstract class Hilt_AutoSettleService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked read in componentManager sees a fully built manager from
   * any thread.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AutoSettleService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the subclass's fields are already set once its own
    // super.onCreate call returns.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AutoSettleService_GeneratedInjector) this.generatedComponent()).injectAutoSettleService(UnsafeCasts.<AutoSettleService>unsafeCast(this));
    }
  }
}
