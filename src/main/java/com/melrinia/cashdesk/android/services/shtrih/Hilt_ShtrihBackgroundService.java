/*
 * Base class for the background service that lazily creates one ServiceComponentManager per
 * service and uses its component to inject the ShtrihBackgroundService subclass in onCreate,
 * before the lifecycle parent's onCreate runs.
 */
package com.melrinia.cashdesk.android.services.shtrih;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * A generated base class to be extended by the @AndroidEntryPoint annotated class.
 */
public abstract class Hilt_ShtrihBackgroundService extends LifecycleService implements
    GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first check see a fully built
    // manager, and the lock lets only one thread create it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag limits injection to once per instance, and it runs before super.onCreate so
    // injected fields are set by then; overriding subclasses must call this method.
    if (!injected) {
      injected = true;
      ((ShtrihBackgroundService_GeneratedInjector) generatedComponent()).injectShtrihBackgroundService((ShtrihBackgroundService) this);
    }
    super.onCreate();
  }
}
