/*
 * Base class that attaches LegalCustomerInfoFragment to a Hilt fragment component, extending the
 * plain AndroidX Fragment through a no-argument constructor. Attaching builds a context wrapper
 * once and creates a FragmentComponentManager on first use. The fragment is then injected exactly
 * once through LegalCustomerInfoFragment_GeneratedInjector. The wrapped context is what getContext
 * returns and what onGetLayoutInflater clones its inflater with. View models are created through
 * Hilt's default factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal;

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

public abstract class Hilt_LegalCustomerInfoFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Host context wrapped with this fragment's component, created on the first initContextWrapper
   * call and reused after that.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps handing out the wrapper even after the fragment's own context has
   * become null.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so the injector runs once per fragment instance, whichever
   * overload runs first.
   */
  public boolean injected = false;

  public Hilt_LegalCustomerInfoFragment() {
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a second attach comes from an activity other than the one
    // the cached wrapper belongs to.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The fragment component from componentManager is cast to the entry-point interface so the
      // fragment's members can be injected.
      LegalCustomerInfoFragment_GeneratedInjector _injector = (LegalCustomerInfoFragment_GeneratedInjector) this.generatedComponent();
      LegalCustomerInfoFragment legalCustomerInfoFragment = (LegalCustomerInfoFragment) this;
      _injector.injectLegalCustomerInfoFragment(legalCustomerInfoFragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      LegalCustomerInfoFragment_GeneratedInjector _injector = (LegalCustomerInfoFragment_GeneratedInjector) this.generatedComponent();
      LegalCustomerInfoFragment legalCustomerInfoFragment = (LegalCustomerInfoFragment) this;
      _injector.injectLegalCustomerInfoFragment(legalCustomerInfoFragment);
    }
  }

  public final void initContextWrapper() {
    // Builds the wrapper and reads the flag only on the first call; later calls leave both fields
    // unchanged.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before attach, and after detach unless the flag was set when the wrapper was
    // built.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated by this fragment reach its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * @return The component managing injection of this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the manager is still null; the second check inside makes sure a
    // single FragmentComponentManager is ever assigned.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
