/*
 * Base class that attaches Hilt injection to EmployeesFragment, casting itself to that subclass.
 * onAttach creates a context wrapper the first time, obtains the lazily created
 * FragmentComponentManager's component, and casts it to EmployeesFragment_GeneratedInjector to
 * inject the fragment. The wrapper then backs getContext and the layout inflater, so code running
 * in the fragment resolves its component. View models use Hilt's fragment factory wrapped around
 * the platform default.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees;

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

public abstract class Hilt_EmployeesFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once from the first host context and kept afterwards; later attaches reuse it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Result of isFragmentGetContextFixDisabled for the first context, consulted by getContext when
   * the fragment has no host.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so a reader outside the lock never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped to true before injecting, so both onAttach overloads together inject at most once per
   * instance.
   */
  public boolean injected = false;

  public Hilt_EmployeesFragment() {
  }

  public Hilt_EmployeesFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only on the first creation; rechecking inside it keeps a second thread
    // from creating another manager.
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
    // Without a host and with the flag false this returns null; in every other case it returns the
    // wrapper, creating it first if absent.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Attaching again from a different activity than the one behind the stored wrapper fails this
    // state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EmployeesFragment_GeneratedInjector) generatedComponent()).injectEmployeesFragment((EmployeesFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EmployeesFragment_GeneratedInjector) generatedComponent()).injectEmployeesFragment((EmployeesFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone bound to a wrapped context so views created here can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
