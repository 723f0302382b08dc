/*
 * Base class that adds Hilt injection to the add-items-method dialog. On attach it wraps the host
 * context, lazily builds one component manager per fragment, and casts that manager's component to
 * the dialog's injector to fill the subclass. getContext and the layout inflater hand out the
 * wrapped context, and the default view-model factory is wrapped so view models can come through
 * Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.models.BaseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt_AddItemsMethodDialog is the superclass of the corresponding component in the hierarchy tree. */
public abstract class Hilt_AddItemsMethodDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Built once from the superclass context and then reused by getContext and both attach methods.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Volatile so the unlocked null check in componentManager sees a manager that another thread has
   * fully published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a later attach through either overload skips injection.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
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
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // building a manager.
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
    // Before attach the superclass context is null, and unless contextFixEnabled is true this
    // returns null rather than building a wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // The superclass attach runs first so super.getContext() is set before the wrapper is built
    // from it.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      AddItemsMethodDialog_GeneratedInjector injector = (AddItemsMethodDialog_GeneratedInjector) this.generatedComponent();
      AddItemsMethodDialog dialog = (AddItemsMethodDialog) this;
      injector.injectAddItemsMethodDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater onto a wrapped context so views inflated here see the fragment's Hilt
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching to a different activity fails this check, because the cached wrapper still belongs
    // to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      AddItemsMethodDialog_GeneratedInjector injector = (AddItemsMethodDialog_GeneratedInjector) this.generatedComponent();
      AddItemsMethodDialog dialog = (AddItemsMethodDialog) this;
      injector.injectAddItemsMethodDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory takes the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
