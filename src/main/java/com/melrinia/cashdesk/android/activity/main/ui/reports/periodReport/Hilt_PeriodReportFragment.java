/*
 * Abstract Hilt base for PeriodReportFragment, as the casts in onAttach require, that injects its
 * dependencies and gives it a context tied to its fragment component. On attach,
 * initContextWrapper wraps the host context once. The first onAttach call then takes the component
 * from componentManager, casts it to the generated injector and injects the concrete fragment.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory
 * is routed through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport;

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

public abstract class Hilt_PeriodReportFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper from super.getContext() and reused after that; it stays null
   * until the first attach or a getContext call made while a host context exists.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set to true before the injector runs, so a second onAttach on the same instance skips
   * injection.
   */
  public boolean injected;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; getContext
   * reads it only when super.getContext() is null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to every thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_PeriodReportFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_PeriodReportFragment() {
    super();
  }

  /**
   * Only a call made while contextWrapper is null sets the two fields, so later attaches keep the
   * first wrapper and flag.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()) ;
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, this returns null rather than wrapping a null
    // context; otherwise it makes sure the wrapper exists and returns it.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity; attaching to a
    // different activity fails here with IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      PeriodReportFragment_GeneratedInjector injector = (PeriodReportFragment_GeneratedInjector) generatedComponent();
      // The cast checks the concrete fragment type before injecting.
      PeriodReportFragment fragment = (PeriodReportFragment) this;
      injector.injectPeriodReportFragment(fragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      PeriodReportFragment_GeneratedInjector injector = (PeriodReportFragment_GeneratedInjector) generatedComponent();
      // The cast checks the concrete fragment type before injecting.
      PeriodReportFragment fragment = (PeriodReportFragment) this;
      injector.injectPeriodReportFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper around the inflater itself, so views inflated for this
    // fragment resolve against its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second check, inside the lock,
    // stops two racing threads from each creating one.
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
    // Hilt's fragment factory wraps the superclass factory instead of replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
