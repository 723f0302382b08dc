/*
 * Base dialog that wires ReasonDeleteItemDialog into Hilt in the same way as the fragment base
 * class. Attaching wraps the host context, builds a single FragmentComponentManager on first use
 * and injects the dialog once through ReasonDeleteItemDialog_GeneratedInjector. Context and
 * inflater requests are answered with wrappers tied to that manager, and view model creation goes
 * through DefaultViewModelFactories.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReasonDeleteItemDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Read without the lock on the fast path, so it is volatile to make a manager built under
   * componentManagerLock visible fully constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting in either onAttach overload, so a second attach never injects again.
   */
  public boolean injected = false;

  public Hilt_ReasonDeleteItemDialog() {
  }

  /**
   * Passes the layout id to DialogFragment so that the default onCreateView inflates that layout
   * as the content.
   */
  public Hilt_ReasonDeleteItemDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper() {
    // Both the wrapper and contextFixEnabled are set only on this first call and are then fixed
    // for the instance.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager exists; the inner check under the lock makes
    // sure racing threads create only one manager.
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
    // Keeps a detached dialog returning null unless contextFixEnabled is set; otherwise it returns
    // the lazily built wrapper instead of the base context.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built after super.onAttach so that the base context exists when it is
    // wrapped.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component is cast to the injector interface and the dialog to its concrete subclass;
      // both casts fail if this base class is extended by any other class.
      ReasonDeleteItemDialog_GeneratedInjector injector = (ReasonDeleteItemDialog_GeneratedInjector) generatedComponent();
      ReasonDeleteItemDialog dialog = (ReasonDeleteItemDialog) this;
      injector.injectReasonDeleteItemDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inherited inflater with a wrapper tied to this dialog, so views inflated through
    // it get the dialog's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Checks that an existing wrapper belongs to the same activity; attaching the same instance to
    // a different activity fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ReasonDeleteItemDialog_GeneratedInjector injector = (ReasonDeleteItemDialog_GeneratedInjector) generatedComponent();
      ReasonDeleteItemDialog dialog = (ReasonDeleteItemDialog) this;
      injector.injectReasonDeleteItemDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the factory that DefaultViewModelFactories.getFragmentFactory builds from this
    // dialog and the inherited default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
