/*
 * Base fragment that hooks the edit-client fragment into Hilt. Attaching wraps the host context,
 * builds a per-fragment component manager on first use and injects the subclass no more than once.
 * getContext and onGetLayoutInflater expose wrapped contexts linked to the fragment's component,
 * and view-model creation goes through Hilt's factory. The cached contextWrapper and the injected
 * flag are shared by both onAttach overloads, so whichever runs first does the work and the other
 * skips injection.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client;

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

public abstract class Hilt_EditLoyaltyClientFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach or getContext call, then is kept for the life of the
   * fragment.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stores what isFragmentGetContextFixDisabled returned when the wrapper was built. A false value
   * makes getContext return null whenever the base fragment has no context.
   */
  public boolean contextFixEnabled;

  /**
   * Marked volatile so a thread taking the lock-free path in componentManager never sees a partly
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Never cleared, so each fragment instance is injected at most once across repeated attaches.
   */
  public boolean injected = false;

  public Hilt_EditLoyaltyClientFragment() {
  }

  public Hilt_EditLoyaltyClientFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * super.getContext() is read only on the first call. After that the original wrapper and flag
   * stay, even if the fragment is later attached elsewhere.
   */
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
    // Double-checked locking: once set, the manager is returned without locking, and the inner
    // check keeps racing threads from each creating a manager.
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
    // The base context is null before attach and after detach. In that state the flag decides
    // between returning null and returning the wrapper cached earlier.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // Injection is done inside attach, so injected members exist before any later lifecycle
    // callback reaches the subclass.
    super.onAttach(context);
    initContextWrapper();
    // The flag flips before injection. Both casts must hold, the component as
    // EditLoyaltyClientFragment_GeneratedInjector and this as EditLoyaltyClientFragment, or a
    // ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((EditLoyaltyClientFragment_GeneratedInjector) generatedComponent()).injectEditLoyaltyClientFragment((EditLoyaltyClientFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper created earlier must resolve to this same activity. Attaching to another activity
    // afterwards fails the state check instead of reusing a wrapper bound to the previous one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EditLoyaltyClientFragment_GeneratedInjector) generatedComponent()).injectEditLoyaltyClientFragment((EditLoyaltyClientFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory in Hilt's fragment factory and returns the Hilt one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater whose context is wrapped with this fragment, so inflated
    // views resolve against the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
