/*
 * Hilt base class for the supply-box fragment that sits directly on androidx Fragment and handles
 * injection. The component manager is created lazily under a lock. The host context is wrapped
 * once and reused by getContext, and views inflated through the layout inflater see the fragment's
 * component. The fragment is injected on its first attach. Both attach overloads share one
 * injected flag, so whichever runs first performs the injection.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box;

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

public abstract class Hilt_SupplyBoxFragment extends Fragment implements GeneratedComponentManagerHolder {

  /** The FragmentComponentManager instance, created lazily. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object for the double-checked creation in componentManager().
   */
  public final Object componentManagerLock = new Object();

  /** The wrapped context for this Fragment. */
  public ContextWrapper contextWrapper;

  /**
   * Read once, together with wrapper creation; it decides whether getContext may return the
   * wrapper while the base context is null.
   */
  public boolean contextWrapperFixed;

  public boolean injected = false;

  /**
   * Both constructors only forward to Fragment; the layout-id form sets the layout that Fragment
   * inflates as its content view.
   */
  public Hilt_SupplyBoxFragment() {
  }
  public Hilt_SupplyBoxFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Creates the component manager lazily.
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
    if (super.getContext() == null && !contextWrapperFixed) {
      return null;
    }
    // Builds the wrapper on demand if getContext runs before any attach callback.
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Wraps the base context current at this moment; later calls keep this wrapper even if the
      // fragment is attached to another host.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The casts throw ClassCastException unless the component implements
    // SupplyBoxFragment_GeneratedInjector and this object is a SupplyBoxFragment.
    if (!injected) {
      injected = true;
      ((SupplyBoxFragment_GeneratedInjector) this.generatedComponent()).injectSupplyBoxFragment((SupplyBoxFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inflater's own context together with this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to an activity other than the one the existing wrapper resolves to.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SupplyBoxFragment_GeneratedInjector) this.generatedComponent()).injectSupplyBoxFragment((SupplyBoxFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Default view-model creation goes through Hilt, with the superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
