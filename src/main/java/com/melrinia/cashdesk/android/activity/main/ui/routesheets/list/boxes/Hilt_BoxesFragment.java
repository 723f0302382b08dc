/*
 * Base fragment that connects BoxesFragment to Hilt. It lazily creates a FragmentComponentManager,
 * wraps the host context so that lookups reach the fragment component, and injects the fragment
 * once during onAttach. The wrapper is built on the first attach or the first getContext call and
 * then reused, while the injected flag stops later attaches from injecting again. It also clones
 * the layout inflater around a component-aware wrapper and passes view model creation to Hilt's
 * default factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BoxesFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context by ensureContextWrapper; null means it has not been created
   * yet.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Volatile so that the double-checked lazy init in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a second onAttach on this instance skips injection.
   */
  public boolean injected = false;

  public Hilt_BoxesFragment() {
    super();
  }

  public Hilt_BoxesFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The value comes from FragmentGetContextFix; getContext reads it to decide whether to
      // return null when the fragment has no host context.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads from each building a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, returns null rather than building a wrapper around
    // a null context.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((BoxesFragment_GeneratedInjector) generatedComponent()).injectBoxesFragment((BoxesFragment) this);
    }
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if a wrapper already exists for a different activity, since that wrapper and the
    // injection belong to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((BoxesFragment_GeneratedInjector) generatedComponent()).injectBoxesFragment((BoxesFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated for this fragment see the component-aware wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory in Hilt's, so view models obtained through it can
    // receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
