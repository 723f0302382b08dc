/*
 * Hilt base class between BaseFragment and the add-pallet fragment that handles dependency
 * injection. It builds a fragment component manager on first use, wraps the host context so
 * lookups and inflated views reach the fragment's component, and injects the fragment once during
 * attach. The attach overloads and getContext go through initContextWrapper, which builds the
 * wrapper a single time from the base context current at that moment. View models get their
 * factory from Hilt's fragment factory layered over the default one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.models.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_AddPalletFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {

  /** The FragmentComponentManager instance, created lazily. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards creation of componentManager so that concurrent callers build only one manager.
   */
  public final Object componentManagerLock = new Object();

  /** The wrapped context for this Fragment. */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is built; when
   * true, getContext keeps returning the wrapper after the base context becomes null.
   */
  public boolean contextWrapperFixed;

  /**
   * Set before injecting, so a second attach callback skips injection.
   */
  public boolean injected = false;

  /**
   * Passes the view-binding inflater and the support-bar flag straight to BaseFragment.
   */
  public Hilt_AddPalletFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate, boolean hideSupportBar) {
    super(inflate, hideSupportBar);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Creates the component manager lazily.
    if (componentManager == null) {
      // The second null check inside the lock stops a thread that waited here from replacing a
      // manager that another thread has just created.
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
    // Example: after detach super.getContext() is null; with the flag false this returns null, and
    // with it true it returns the earlier wrapper.
    if (super.getContext() == null && !contextWrapperFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // The base attach runs first so that super.getContext() is set before the wrapper is built
    // from it; the casts below throw ClassCastException unless this object is an
    // AddPalletFragment.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AddPalletFragment_GeneratedInjector) this.generatedComponent()).injectAddPalletFragment((AddPalletFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated here can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException when a wrapper from an earlier attach belongs to a
    // different activity, because the wrapper is never rebuilt.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AddPalletFragment_GeneratedInjector) this.generatedComponent()).injectAddPalletFragment((AddPalletFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory creates injected view models and falls back to the default factory
    // passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
