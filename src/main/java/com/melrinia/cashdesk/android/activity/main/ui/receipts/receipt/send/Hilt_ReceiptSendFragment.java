/*
 * Base class that connects the receipt send fragment to Hilt. On the first attach it wraps the
 * host context in a fragment context wrapper, builds the component manager on demand and, once per
 * instance, casts the component to ReceiptSendFragment_GeneratedInjector to inject the
 * ReceiptSendFragment subclass. After that, getContext serves the wrapper, layout inflation uses a
 * wrapped context, and view models come from Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send;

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

public abstract class Hilt_ReceiptSendFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first inject() call, then reused, so later calls keep the wrapper built from
   * the first context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read at the same moment the wrapper is built; when true, getContext keeps returning the
   * wrapper even after the fragment loses its host context.
   */
  public boolean disableContextFix;

  // Lazily initialized
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ReceiptSendFragment() {
  }

  public Hilt_ReceiptSendFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void inject() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field is read without the lock, and the lock is taken
    // only while it is still null, so concurrent first callers build a single manager.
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
    // With no host context, return null instead of a stale wrapper, unless the fix flag has turned
    // this behaviour off.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left by an earlier attach must belong to this same activity, so re-attaching the
    // instance to a different activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    // The framework's onAttach(Context) can itself call onAttach(Activity), so this flag keeps
    // injection to one run per instance.
    if (!injected) {
      injected = true;
      ReceiptSendFragment_GeneratedInjector injector = (ReceiptSendFragment_GeneratedInjector) generatedComponent();
      // This cast requires the runtime instance to be a ReceiptSendFragment.
      ReceiptSendFragment fragment = (ReceiptSendFragment) this;
      injector.injectReceiptSendFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      ReceiptSendFragment_GeneratedInjector injector = (ReceiptSendFragment_GeneratedInjector) generatedComponent();
      ReceiptSendFragment fragment = (ReceiptSendFragment) this;
      injector.injectReceiptSendFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context so that views inflated by this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is used for view models, and the default factory is passed to it as
    // the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;
}
