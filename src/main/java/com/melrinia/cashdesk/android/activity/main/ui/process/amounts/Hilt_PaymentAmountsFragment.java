/*
 * Gives PaymentAmountsFragment its Hilt dependency injection. On attach it wraps the host context,
 * builds a per-fragment component manager and injects the fragment once through
 * PaymentAmountsFragment_GeneratedInjector. The same wrapped context is returned by getContext and
 * used for layout inflation, so views and view models resolve through one component.
 * componentManager, contextWrapper and injected are shared state, each set up lazily during the
 * first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts;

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

public abstract class Hilt_PaymentAmountsFragment extends Fragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Injection must run only once. Both onAttach overloads can run for a single attach, so each
   * checks and sets this flag before injecting.
   */
  public boolean injected = false;

  public Hilt_PaymentAmountsFragment() {
  }

  public Hilt_PaymentAmountsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void setupContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  @Override
  public final Context getContext() {
    // While detached (super context null), this returns null unless contextFixed is set. When
    // contextFixed is set, the existing wrapper is returned instead.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    setupContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    setupContextWrapper();
    if (!injected) {
      injected = true;
      ((PaymentAmountsFragment_GeneratedInjector) generatedComponent()).injectPaymentAmountsFragment((PaymentAmountsFragment) this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity, because the cached wrapper and component
    // would still point at the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    setupContextWrapper();
    if (!injected) {
      injected = true;
      ((PaymentAmountsFragment_GeneratedInjector) generatedComponent()).injectPaymentAmountsFragment((PaymentAmountsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a Hilt context wrapper, so injected views can reach
    // this fragment's component.
    inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    return inflater;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
