/*
 * Base class for PrintPriceDialog that connects it to Hilt's fragment component. A lazily built
 * FragmentComponentManager supplies the component, and the first onAttach casts it to
 * PrintPriceDialog_GeneratedInjector to inject the dialog. getContext and onGetLayoutInflater
 * return Hilt context wrappers, so lookups and inflated views go through that component.
 * contextWrapper, contextFixed and injected are set during the first attach and then stop the work
 * from repeating. The activity overload of onAttach also checks that a later attach uses the same
 * activity, and view models default to Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print;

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

public abstract class Hilt_PrintPriceDialog extends BaseDialog implements GeneratedComponentManagerHolder {

  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public boolean contextFixed;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: because the field is volatile, the unlocked read sees a fully built
    // manager, and the lock ensures that concurrent first calls create only one.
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
    // Once the dialog has no base context this returns null, unless contextFixed records that
    // Hilt's getContext fix is disabled; in that case the wrapper built earlier keeps being
    // returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // The flag limits injection to one time, even when both onAttach overloads run or the dialog
    // attaches again.
    if (!injected) {
      injected = true;
      ((PrintPriceDialog_GeneratedInjector) generatedComponent()).injectPrintPriceDialog(((com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceDialog) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if the existing wrapper belongs to a different activity, as
    // happens when a retained instance is reattached.
    Preconditions.checkState(wrapper == null
          || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((PrintPriceDialog_GeneratedInjector) generatedComponent()).injectPrintPriceDialog(((com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceDialog) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
