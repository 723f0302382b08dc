/*
 * Base fragment that connects RemainderFragment to Hilt's fragment component. Attaching wraps the
 * host context and injects the fragment once, through the component that the lazily created
 * manager supplies, cast to the injector entry point. getContext, inflation and view model
 * creation use wrappers tied to that component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder;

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

public abstract class Hilt_RemainderFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked lock below hands every thread a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injection, so the second onAttach overload in the same attach does not inject
   * again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock, so two threads that both saw null build only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper and reads the context-fix flag; later calls keep
    // both, which onAttach(Activity) checks.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment reports null unless the context fix is disabled, in which case the
    // earlier wrapper is still returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public ContextWrapper contextWrapper;

  public boolean needsContextFix;

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      RemainderFragment_GeneratedInjector injector = (RemainderFragment_GeneratedInjector) generatedComponent();
      RemainderFragment fragment = (RemainderFragment) this;
      injector.injectRemainderFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater result = super.onGetLayoutInflater(bundle);
    // The cloned inflater uses a component-aware context, so inflated views can reach this
    // fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if an existing wrapper points to a different activity, which is what happens when a
    // retained fragment is reattached.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      RemainderFragment_GeneratedInjector injector = (RemainderFragment_GeneratedInjector) generatedComponent();
      RemainderFragment fragment = (RemainderFragment) this;
      injector.injectRemainderFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default view model creation through Hilt, keeping the superclass factory as the
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
