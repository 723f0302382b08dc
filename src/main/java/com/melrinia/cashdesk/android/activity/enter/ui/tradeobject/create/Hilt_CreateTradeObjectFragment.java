/*
 * Base fragment that lets Hilt inject CreateTradeObjectFragment and gives it a Hilt-aware context
 * and view model factory. Whichever onAttach overload runs first builds the context wrapper and,
 * guarded by the injected flag, performs the single injection through the component from
 * componentManager. The component manager is created lazily under double-checked locking.
 * getContext and onGetLayoutInflater route the platform context through FragmentComponentManager
 * wrappers.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create;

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

public abstract class Hilt_CreateTradeObjectFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set once, together with contextWrapper, from
   * FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext reads it to decide whether a
   * fragment with no host context returns null.
   */
  public boolean contextFixEnabled;

  /**
   * Volatile so that the unlocked null check in componentManager sees a manager that another
   * thread has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so a fragment that receives both calls is still injected
   * only once.
   */
  public boolean injected = false;

  public Hilt_CreateTradeObjectFragment() {
  }

  public Hilt_CreateTradeObjectFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Lazily creates the wrapped context for this fragment.
   */
  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; later calls reuse both, even if
    // super.getContext() has changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    // With no host context and the flag false, this returns null; otherwise it builds the wrapper
    // if needed and returns it in place of the raw context.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CreateTradeObjectFragment_GeneratedInjector) generatedComponent()).injectCreateTradeObjectFragment((CreateTradeObjectFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // When a wrapper already exists, it must belong to the activity being attached now, so a
    // second attach to a different activity fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CreateTradeObjectFragment_GeneratedInjector) generatedComponent()).injectCreateTradeObjectFragment((CreateTradeObjectFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper around the inflater on each call rather than reusing contextWrapper,
    // so views inflated through it get a fragment-bound context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
