/*
 * Hilt base for the purchase orders fragment that replaces the fragment's context with a Hilt
 * wrapper and injects the concrete fragment's members once it attaches. On attach,
 * initContextWrapper() builds the wrapper from the host context. Then componentManager() lazily
 * creates the component manager, whose generated component is cast to the injector interface and
 * applied to this instance. getContext() and onGetLayoutInflater() hand out wrapped contexts so
 * later lookups go through this fragment, and the injected flag limits injection to one run per
 * instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders;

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

/**
 * Hilt base class that wraps the fragment context and injects {@link PurchaseOrdersFragment} on attach.
 */
public abstract class Hilt_PurchaseOrdersFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  // Created lazily in generatedComponent() under componentLock.
  public volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_PurchaseOrdersFragment() {
    super();
  }

  public Hilt_PurchaseOrdersFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null only when the base fragment has no context and contextFixEnabled is false;
    // otherwise the wrapper is built on first use and the same wrapper is returned on every later
    // call.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Builds the wrapper at most once per instance, so a repeated attach keeps the first wrapper;
    // contextFixEnabled is taken from the Hilt flag helper at the same moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock stops two threads from each creating one.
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
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      PurchaseOrdersFragment_GeneratedInjector injector = (PurchaseOrdersFragment_GeneratedInjector) this.generatedComponent();
      PurchaseOrdersFragment fragment = (PurchaseOrdersFragment) this;
      injector.injectPurchaseOrdersFragment(fragment);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails if a wrapper already exists for a different activity, which happens when this same
    // instance is attached again to a new host.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      PurchaseOrdersFragment_GeneratedInjector injector = (PurchaseOrdersFragment_GeneratedInjector) this.generatedComponent();
      PurchaseOrdersFragment fragment = (PurchaseOrdersFragment) this;
      injector.injectPurchaseOrdersFragment(fragment);
    }
  }
}
