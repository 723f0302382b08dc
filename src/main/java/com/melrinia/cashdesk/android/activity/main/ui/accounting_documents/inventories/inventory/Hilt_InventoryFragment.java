/*
 * Connects the inventory screen fragment to Hilt. The first attach wraps the host context and
 * builds a FragmentComponentManager on demand. That manager's component is then cast to
 * InventoryFragment_GeneratedInjector, which injects the concrete InventoryFragment once.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route context, inflated
 * views and view model creation through that component. injected and contextWrapper are shared by
 * both onAttach overloads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory;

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

public abstract class Hilt_InventoryFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * First wrapper made for this fragment; it is never replaced, which is why reattaching to a
   * different activity is rejected.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix at the same moment the wrapper is created; decides whether
   * getContext keeps answering after detach.
   */
  public boolean contextFixRequired;

  /**
   * volatile makes the lazily created manager visible to all threads once assigned under
   * componentLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public final void ensureContextWrapper() {
    // A guard on null means the host context is read only once; it has to be attached at that
    // moment.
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
        // Rechecked under the lock, so concurrent first callers end up sharing one manager.
        if (componentManager == null) {
          componentManager= new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Example: after detach with the flag false this returns null; with the flag true it returns
    // the wrapper created at attach.
    if (super.getContext() == null && !contextFixRequired) {
        return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public Hilt_InventoryFragment() {
    super();
  }

  public Hilt_InventoryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper= contextWrapper;
    // Fails if this fragment was already wrapped for one activity and is now attached to another.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // Marking first means any later attach, through either overload, does not inject a second
      // time.
      injected = true;
      ((InventoryFragment_GeneratedInjector) generatedComponent()).injectInventoryFragment((InventoryFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // The Context overload runs the same one-time injection without the activity check.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((InventoryFragment_GeneratedInjector) generatedComponent()).injectInventoryFragment((InventoryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater= super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a fragment-bound wrapper so inflated views can reach this
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory sits in front of the default one and hands non-Hilt view models to
    // it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
