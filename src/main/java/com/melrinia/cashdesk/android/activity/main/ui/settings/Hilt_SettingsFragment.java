/*
 * Abstract base that connects the settings fragment to Hilt. Attach wraps the host context and
 * lazily builds a fragment component, then injects SettingsFragment through that component once.
 * getContext and the layout inflater return the wrapper, and the default view-model factory is
 * swapped for a Hilt-aware one. Reattaching to another activity is refused with an exception.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment inheriting from {@code Fragment}.
 */
public abstract class Hilt_SettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by ensureContextWrapper and kept for the fragment's lifetime in this
   * class.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so componentManager's double-checked creation publishes a complete object to every
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to one run when both onAttach overloads fire for the same attach.
   */
  public boolean injected = false;

  /**
   * Result of the FragmentGetContextFix check; if true, getContext still returns the cached
   * wrapper after the base context is cleared.
   */
  public boolean contextFixApplied = false;

  public Hilt_SettingsFragment() {
    super();
  }

  /**
   * Passes the layout resource id through to Fragment, which inflates it as this fragment's view.
   */
  public Hilt_SettingsFragment(int layout) {
    super(layout);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Checks again inside the lock so concurrent callers still end up sharing one manager.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, callers get null rather than a wrapper around a
    // detached host.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
      SettingsFragment fragment = (SettingsFragment) this;
      injector.injectSettingsFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through this clone gives views a context that can reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity.
    boolean isUnrecoverableError = contextWrapper != null
        && FragmentComponentManager.findActivity(contextWrapper) != activity;
    // Must come before ensureContextWrapper, which would otherwise always leave a wrapper in
    // place; a different activity makes this throw IllegalStateException.
    Preconditions.checkState(
        !isUnrecoverableError,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
      SettingsFragment fragment = (SettingsFragment) this;
      injector.injectSettingsFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is wrapped so Hilt view models can be built for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
