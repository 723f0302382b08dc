/*
 * Hooks the inventory creation dialog into a Hilt fragment component. On attach it wraps the host
 * context, builds a FragmentComponentManager lazily and injects the concrete
 * InventoryCreationDialog once through InventoryCreationDialog_GeneratedInjector. getContext and
 * onGetLayoutInflater hand out the wrapped context so that lookups and inflated views reach the
 * fragment's component. View models are created through Hilt's fragment factory. Both onAttach
 * overloads share the injected flag and contextWrapper, so injection runs at most once per
 * instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation;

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

public abstract class Hilt_InventoryCreationDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built by ensureContextWrapper and then kept; onAttach(Activity) checks later attaches against
   * the activity this wrapper resolves to.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper, so when it is true the wrapper is already non-null and
   * getContext can return it after detach.
   */
  public boolean contextFixRequired;

  /**
   * volatile so the double-checked locking in componentManager never hands another thread a
   * half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Only the first call builds the wrapper. It reads super.getContext(), so it must run after the
   * fragment is attached.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper== null) {
          contextWrapper= FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextFixRequired= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
    
  }

  /**
   * Returns the generated component for this Fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
          componentManager= new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Outside attachment super.getContext() is null. With the flag false this returns null like a
    // plain Fragment; with it true it returns the wrapper from the earlier attach.
    if (super.getContext() == null && !contextFixRequired) {
        return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public Hilt_InventoryCreationDialog() {
    super();
  }

  public Hilt_InventoryCreationDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper= contextWrapper;
    // A fragment attached again to a different activity would keep a wrapper bound to the old one,
    // so this check fails with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag is set before injecting, so a second onAttach call, through either overload, skips
    // injection.
    if (!injected) {
      injected = true;
      // The cast succeeds only if the fragment component implements the injector interface, and
      // the next cast needs this to be an InventoryCreationDialog.
      InventoryCreationDialog_GeneratedInjector injector = (InventoryCreationDialog_GeneratedInjector) generatedComponent();
      InventoryCreationDialog dialog = (InventoryCreationDialog) this;
      injector.injectInventoryCreationDialog(dialog);
    }

  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // Unlike the Activity overload, this one makes no check that the host is the same.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      InventoryCreationDialog_GeneratedInjector injector = (InventoryCreationDialog_GeneratedInjector) generatedComponent();
      InventoryCreationDialog dialog = (InventoryCreationDialog) this;
      injector.injectInventoryCreationDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater= super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper tied to this fragment, so views inflated with it resolve the
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models resolve in this fragment while other view
    // models still use the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
