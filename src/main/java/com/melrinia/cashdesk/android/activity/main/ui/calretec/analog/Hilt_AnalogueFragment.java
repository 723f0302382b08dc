/*
 * Hooks Hilt injection into AnalogueFragment. On attach it wraps the host context, and on the
 * first attach only it casts the lazily built component to AnalogueFragment_GeneratedInjector and
 * injects the fragment. getContext and the layout inflater hand out that wrapper, and default
 * ViewModel creation goes through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog;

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

public abstract class Hilt_AnalogueFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper after the
   * base context turns null.
   */
  public boolean contextFixed;

  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * androidx's onAttach(Context) calls onAttach(Activity) when a host activity exists, so both
   * overrides run on one attach; this flag makes only the first of them inject.
   */
  public boolean injected = false;

  public Hilt_AnalogueFragment() {
  }

  public Hilt_AnalogueFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    // A second attach is allowed only to the same activity that the existing wrapper resolves to;
    // otherwise checkState throws IllegalStateException.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;

      AnalogueFragment_GeneratedInjector injector = (AnalogueFragment_GeneratedInjector) generatedComponent();
      // The cast only checks that this instance is an AnalogueFragment.
      AnalogueFragment fragment = (AnalogueFragment) this;
      injector.injectAnalogueFragment(fragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;

      AnalogueFragment_GeneratedInjector injector = (AnalogueFragment_GeneratedInjector) generatedComponent();
      // The cast only checks that this instance is an AnalogueFragment.
      AnalogueFragment fragment = (AnalogueFragment) this;
      injector.injectAnalogueFragment(fragment);
    }
  }

  /**
   * Runs after super.onAttach so the base context is set; the null check keeps the first wrapper
   * and contextFixed for the instance's lifetime.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before attach; after detach it returns null only while the fix is active, and
    // otherwise returns the stale wrapper.
    if(super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Lazily creates the component manager and returns its generated component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field: only the first caller under componentLock
    // builds the manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels come from Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
