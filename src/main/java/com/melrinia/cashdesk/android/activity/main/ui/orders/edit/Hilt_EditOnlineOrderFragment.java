/*
 * Base class that wires the edit-online-order fragment into Hilt. On attach it wraps the host
 * context, lazily builds a single FragmentComponentManager and injects the fragment once through
 * EditOnlineOrderFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out context
 * wrappers tied to that manager, and the view model factory is routed through
 * DefaultViewModelFactories. Both attach paths cast this to EditOnlineOrderFragment, so that must
 * be the concrete subclass.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.base.SearchableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditOnlineOrderFragment extends SearchableFragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by ensureContextWrapper and kept for the fragment's life; getContext returns it
   * in place of the base context.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Volatile so that a manager published under the lock is seen fully built by threads reading it
   * without the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked test skips synchronization once the field is set, and
      // the test inside the lock stops two racing threads from each creating a manager.
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            this.componentManager = new FragmentComponentManager(this);
          }
        }
      }

      return componentManager;
  }

  @Override
  public final Context getContext() {
    // While the fragment has no base context this returns null, unless contextFixEnabled was set
    // earlier; otherwise the caller gets the wrapper, which is built on first need.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }

    ensureContextWrapper();

    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Only the first call builds the wrapper and reads the FragmentGetContextFix flag; later
      // calls keep both values even if the base context changes.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads share the injected flag, so injection runs at most once per instance
    // even when both overloads are called or the fragment attaches again.
    if (!injected) {
      injected = true;
      EditOnlineOrderFragment_GeneratedInjector injector = ((EditOnlineOrderFragment_GeneratedInjector) generatedComponent());
      EditOnlineOrderFragment fragment = (EditOnlineOrderFragment) this;

      injector.injectEditOnlineOrderFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inherited inflater around a context wrapper tied to this fragment, so views
    // inflated through it see that context rather than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails with the given message when a wrapper already exists for a different activity, that
    // is, when this instance is being attached to a new host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      final EditOnlineOrderFragment_GeneratedInjector injector = ((EditOnlineOrderFragment_GeneratedInjector) generatedComponent());
      final EditOnlineOrderFragment fragment = (EditOnlineOrderFragment) this;

      injector.injectEditOnlineOrderFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the inherited default factory to DefaultViewModelFactories.getFragmentFactory and
    // returns whatever factory that call builds.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
