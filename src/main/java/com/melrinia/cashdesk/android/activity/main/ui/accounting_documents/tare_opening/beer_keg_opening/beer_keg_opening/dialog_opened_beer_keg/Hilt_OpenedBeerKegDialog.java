/*
 * Base class that brings a DialogFragment into Hilt injection. On attach it builds a context
 * wrapper once, creates a FragmentComponentManager on first need and casts that manager's
 * component to OpenedBeerKegDialog_GeneratedInjector to inject the OpenedBeerKegDialog subclass a
 * single time. getContext and the layout inflater return the wrapped context, and the default view
 * model factory is Hilt's fragment factory wrapping the framework one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OpenedBeerKegDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by initContextWrapper from the base context and never replaced afterwards,
   * because the null check skips later calls.
   */
  public ContextWrapper contextWrapper;

  /**
   * Can only become true after the wrapper is created, since both fields are assigned in the same
   * block.
   */
  public boolean needsContextFix;

  /**
   * Read outside the lock first and written inside it; volatile keeps that read from seeing a
   * half-constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the injector runs, so whichever onAttach overload comes first does the
   * injection and the other skips it.
   */
  public boolean injected = false;

  public Hilt_OpenedBeerKegDialog() {
  }

  public Hilt_OpenedBeerKegDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component for managing {@link FragmentComponent} objects.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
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
    // With no base context and the flag false the dialog reports no context; with the flag true
    // the cached wrapper is returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on the first attach, when no wrapper exists; a re-attach to a different activity than
    // the wrapper's fails with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      OpenedBeerKegDialog_GeneratedInjector injector = (OpenedBeerKegDialog_GeneratedInjector) generatedComponent();
      OpenedBeerKegDialog dialog = (OpenedBeerKegDialog) this;
      injector.injectOpenedBeerKegDialog(dialog);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      OpenedBeerKegDialog_GeneratedInjector injector = (OpenedBeerKegDialog_GeneratedInjector) generatedComponent();
      OpenedBeerKegDialog dialog = (OpenedBeerKegDialog) this;
      injector.injectOpenedBeerKegDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this cloned inflater receive a context wrapper tied to this dialog,
    // so they can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // The framework's default factory is handed to Hilt's fragment factory, which builds view
    // models for this dialog.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
