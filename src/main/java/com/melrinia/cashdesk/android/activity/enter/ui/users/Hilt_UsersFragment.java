/*
 * Base for UsersFragment that adds Hilt injection on top of BaseFragment, passing the view binding
 * inflate function and the useViewBindings flag straight through. The first onAttach overload to
 * run builds a Hilt context wrapper. Guarded by the injected flag, it then casts the component
 * from componentManager to UsersFragment_GeneratedInjector and injects the fragment once. The
 * component manager is created lazily under double-checked locking, and getContext, the layout
 * inflater and the default view model factory all go through Hilt wrappers.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.models.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_UsersFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Volatile pairs with the lock below: a thread that sees a non-null value without locking sees a
   * fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * One flag for both onAttach overloads limits injection to a single call per instance.
   */
  public boolean injected = false;

  public Hilt_UsersFragment(
    Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate,
    boolean useViewBindings
  ) {
    super(inflate, useViewBindings);
  }

  /**
   * Returns the generated component for this fragment, creating its manager if necessary.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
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
    // Returns null only when there is no host context and contextFixEnabled is false; otherwise it
    // returns the lazily built wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Lazily creates the wrapped context for this fragment.
   */
  public final void ensureContextWrapper() {
    // contextWrapper and contextFixEnabled are set together, and only on the first call; the flag
    // holds the result of isFragmentGetContextFixDisabled for the base context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so the wrapper is built from the context the fragment has just
    // been attached to.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      UsersFragment_GeneratedInjector injector = (UsersFragment_GeneratedInjector) generatedComponent();
      // Checks that this is a UsersFragment before injecting.
      UsersFragment fragment = (UsersFragment) this;
      injector.injectUsersFragment(fragment);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, its activity must be the one passed now; reattaching to a
    // different activity fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      UsersFragment_GeneratedInjector injector = (UsersFragment_GeneratedInjector) generatedComponent();
      // Checks that this is a UsersFragment before injecting.
      UsersFragment fragment = (UsersFragment) this;
      injector.injectUsersFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new fragment-bound context, independent of the cached
    // contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
