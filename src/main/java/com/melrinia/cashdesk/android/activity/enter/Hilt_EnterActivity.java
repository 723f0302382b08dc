/*
 * Base activity that wires Hilt injection into EnterActivity's lifecycle. Both constructors
 * register a listener that injects once a context exists. The component manager is created lazily
 * under a lock and backs generatedComponent. When the application hosts Hilt components, onCreate
 * fetches the SavedStateHandleHolder and seeds it with view-model creation extras, and onDestroy
 * clears that holder again.
 */
package com.melrinia.cashdesk.android.activity.enter;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EnterActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile so the double-checked creation in componentManager and onCreate
   * publishes a fully built manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_EnterActivity() {
    addOnContextAvailableListener(new InjectOnContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt, which uses it as the delegate for view models it does
    // not provide itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Holder setup is skipped unless the application implements GeneratedComponentManager; in that
    // case savedStateHandleHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      SavedStateHandleHolder holder = componentManager.getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      // Only supply creation extras when the holder has none yet
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The field is null when onCreate skipped holder setup, so the clear must be guarded.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public Hilt_EnterActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(new InjectOnContextAvailableListener(this));
  }
}
