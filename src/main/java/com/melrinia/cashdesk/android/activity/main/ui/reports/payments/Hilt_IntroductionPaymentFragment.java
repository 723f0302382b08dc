/*
 * Lets IntroductionPaymentFragment receive Hilt injection. A lazily built FragmentComponentManager
 * supplies the component, and onAttach casts it to IntroductionPaymentFragment_GeneratedInjector
 * to inject the fragment on first attach. The host context is wrapped once, and that wrapper is
 * what getContext returns and what inflated views receive. The default ViewModel factory is
 * wrapped by Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments;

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

public abstract class Hilt_IntroductionPaymentFragment extends Fragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public ContextWrapper contextWrapper;
  public boolean contextFixed;
  /**
   * Set before injecting, so a second onAttach call through either overload skips injection.
   */
  public boolean injected = false;

  public Hilt_IntroductionPaymentFragment() {
    super();
  }

  /**
   * Passes the layout id on to Fragment, which inflates it in onCreateView.
   */
  public Hilt_IntroductionPaymentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Reads the flag at the moment the wrapper is created; getContext relies on the flag never
      // being set earlier than the wrapper.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Once the volatile field is set, this takes a fast path without locking. The inner recheck
    // makes sure the manager is created only once when threads race.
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
    // Returns null only when no host context is present and the flag is off. Otherwise it returns
    // the cached wrapper, building it now if needed.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes in the default factory so that view models Hilt cannot supply fall back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((IntroductionPaymentFragment_GeneratedInjector) this.generatedComponent()).injectIntroductionPaymentFragment((IntroductionPaymentFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context rather than the host's, so nested views still resolve
    // through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects re-attachment to another activity with IllegalStateException; on the first attach
    // contextWrapper is null, so the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((IntroductionPaymentFragment_GeneratedInjector) this.generatedComponent()).injectIntroductionPaymentFragment((IntroductionPaymentFragment) this);
    }
  }
}
