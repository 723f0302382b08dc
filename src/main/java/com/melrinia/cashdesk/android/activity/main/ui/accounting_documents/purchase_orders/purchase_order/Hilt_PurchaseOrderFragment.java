/*
 * Adds Hilt injection to PurchaseOrderFragment's lifecycle on top of an AndroidX Fragment.
 * Attaching wraps the base context once, lazily builds a FragmentComponentManager and uses its
 * component, cast to the fragment's entry point, to inject the fragment; the injected flag limits
 * this to one injection per instance. getContext returns that wrapper, the layout inflater is
 * cloned onto a wrapped context, and view-model creation goes through Hilt's fragment factory. The
 * methods share the wrapper, the flags and the manager, so calls before onAttach see a null
 * context.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order;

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

public abstract class Hilt_PurchaseOrderFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile lets the unlocked null check in generatedComponent() see a manager only after its construction has
   * finished.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * This lock guards only the lazy creation in componentManager().
   */
  public final Object componentLock = new Object();

  /**
   * Whichever onAttach overload runs first flips the flag and injects; nothing here resets it, so
   * a later attach does not inject a second time.
   */
  public boolean injected = false;

  /**
   * This is the wrapper returned by getContext, built once from the base context on the first
   * initContextWrapper call.
   */
  public ContextWrapper contextWrapper;

  /**
   * The flag is evaluated with the wrapper, and a true value lets getContext return the old
   * wrapper once the base context is null.
   */
  public boolean contextFixed;

  public Hilt_PurchaseOrderFragment() {
  }

  /**
   * Lets a subclass pass Fragment a content layout id, while the Hilt setup stays the same for
   * both constructors.
   */
  public Hilt_PurchaseOrderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    // Guarding on the wrapper keeps repeated calls from getContext and both attach paths from
    // rebuilding it or recomputing the flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, as before any attach, null is returned rather than
    // wrapping null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The component manager is created lazily with double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops a thread that waited on the lock from replacing a
        // manager another thread just built.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first so the base context exists before it is wrapped.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The cast succeeds only if the fragment component implements
      // PurchaseOrderFragment_GeneratedInjector.
      PurchaseOrderFragment_GeneratedInjector injector = (PurchaseOrderFragment_GeneratedInjector) generatedComponent();
      injector.injectPurchaseOrderFragment((PurchaseOrderFragment) this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is captured before initContextWrapper, so on a first attach it is null and the
    // activity check is skipped, while on a repeat attach it must belong to the same activity.
    final ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      PurchaseOrderFragment_GeneratedInjector injector = (PurchaseOrderFragment_GeneratedInjector) generatedComponent();
      injector.injectPurchaseOrderFragment((PurchaseOrderFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through the returned clone uses a FragmentComponentManager wrapper around the
    // inflater's own context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built around the superclass's default factory, which is passed in
    // here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
