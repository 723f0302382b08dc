/*
 * Hilt base class for SupplyDocumentsFragment that injects the fragment on first attach and hands
 * out Hilt-aware contexts and view model factories. A lazily built FragmentComponentManager yields
 * the fragment component. onAttach wraps the host context once, then casts that component to the
 * generated injector and injects the fragment a single time. getContext and onGetLayoutInflater
 * return wrapped contexts, and getDefaultViewModelProviderFactory routes view model creation
 * through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply;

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

public abstract class Hilt_SupplyDocumentsFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix once, when contextWrapper is first built, and never reset;
   * getContext consults it when the superclass has no context.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock;

  /**
   * Keeps injection to once per instance, even if both onAttach overloads run or the same fragment
   * is attached again.
   */
  public boolean injected;

  public Hilt_SupplyDocumentsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate,
      boolean enableSlides) {
    super(inflate, enableSlides);
    componentLock = new Object();
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field: the unlocked check skips the lock once the
    // manager exists, and the locked recheck keeps two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that views inflated through it get a context wrapper built for this
    // fragment instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, returns null; otherwise returns the cached wrapper,
    // building it first if it is still null.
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
    // Throws IllegalStateException if an earlier attach wrapped a different activity, because
    // initContextWrapper never rebuilds a wrapper that already exists.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      SupplyDocumentsFragment_GeneratedInjector injector = (SupplyDocumentsFragment_GeneratedInjector) generatedComponent();
      // The cast checks that this is the concrete fragment being injected.
      SupplyDocumentsFragment fragment = (SupplyDocumentsFragment) this;
      injector.injectSupplyDocumentsFragment(fragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // When super.onAttach has already gone through the Activity overload, injected is true here
    // and this block is skipped, so nothing is injected twice.
    if (!injected) {
      injected = true;
      SupplyDocumentsFragment_GeneratedInjector injector = (SupplyDocumentsFragment_GeneratedInjector) generatedComponent();
      // The cast checks that this is the concrete fragment being injected.
      SupplyDocumentsFragment fragment = (SupplyDocumentsFragment) this;
      injector.injectSupplyDocumentsFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
