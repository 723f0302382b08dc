/*
 * Wires the inventories fragment into Hilt's fragment component. On attach it captures and wraps
 * the host context once, creates the component manager on demand, and injects the
 * InventoriesFragment subclass through InventoriesFragment_GeneratedInjector exactly once. After
 * that, getContext, the layout inflater and the default view model factory all work through the
 * wrapped context and the component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories;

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

public abstract class Hilt_InventoriesFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix on the first initContextWrapper call; getContext reads it to
   * decide whether a missing host context yields null.
   */
  public boolean usesContextFix;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is used because this class's own getContext would recurse back into
      // initContextWrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock object guarantees that a single FragmentComponentManager exists even when threads
    // race past the first null check.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Trace: before any attach, super.getContext() is null and usesContextFix is still false, so
    // the result is null. After an attach, the result is the wrapper.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  // Ensures the fragment is injected only once.
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The cast succeeds only if the component implements the injector interface, and the next
      // cast only if this object is an InventoriesFragment; otherwise ClassCastException.
      InventoriesFragment_GeneratedInjector injector = (InventoriesFragment_GeneratedInjector) generatedComponent();
      InventoriesFragment fragment = (InventoriesFragment) this;
      injector.injectInventoriesFragment(fragment);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if the fragment attaches again to an activity other than the one its existing wrapper
    // points to.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      InventoriesFragment_GeneratedInjector injector = (InventoriesFragment_GeneratedInjector) generatedComponent();
      InventoriesFragment fragment = (InventoriesFragment) this;
      injector.injectInventoriesFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapped around the inflater, so inflated views can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories builds the returned factory around the framework default that is
    // passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_InventoriesFragment() {
  }

  public Hilt_InventoriesFragment(int contentLayoutId) {
    // Fragment(int) inflates this layout id as the fragment's view.
    super(contentLayoutId);
  }
}
