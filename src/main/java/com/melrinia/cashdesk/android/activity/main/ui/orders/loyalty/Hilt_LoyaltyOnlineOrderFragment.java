/*
 * Base class for LoyaltyOnlineOrderFragment that connects it to Hilt. On attach it wraps the host
 * context, asks the fragment component for LoyaltyOnlineOrderFragment_GeneratedInjector and
 * injects the fragment once. The component comes from a FragmentComponentManager that is built
 * lazily under a lock. The same wrapped context is returned by getContext and used for layout
 * inflation, so views inflated for the fragment carry its component. After the first attach,
 * onAttach(Activity) accepts only the activity the wrapper came from.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty;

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

public abstract class Hilt_LoyaltyOnlineOrderFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Host context wrapped for Hilt; it is created once by injectContextWrapper and then reused, so
    * a later onAttach(Activity) can compare its activity with the new host.
    */
   public ContextWrapper contextWrapper;
   /**
    * Despite its name, this holds whether the fragment getContext fix is disabled; when true,
    * getContext keeps returning the wrapper after the framework context is gone.
    */
   public boolean componentInjected;
   /**
    * Set before the injector runs, so injection happens only once even when both onAttach
    * overloads run during a single attach.
    */
   public boolean inject;
   /**
    * volatile so the unlocked first check in componentManager sees a fully built manager published
    * by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   public Hilt_LoyaltyOnlineOrderFragment() {
      this.componentInjected = false;
      this.inject = false;
   }

   public Hilt_LoyaltyOnlineOrderFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentInjected = false;
      this.inject = false;
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // A fragment attached before may only reattach to the activity its wrapper came from;
      // otherwise checkState fails with the message below.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectContextWrapper();
      if (!this.inject) {
         this.inject = true;
         LoyaltyOnlineOrderFragment_GeneratedInjector injector = (LoyaltyOnlineOrderFragment_GeneratedInjector)this.generatedComponent();
         LoyaltyOnlineOrderFragment fragment = (LoyaltyOnlineOrderFragment)this;
         // The cast succeeds only when this instance is a LoyaltyOnlineOrderFragment, the type the
         // injector accepts.
         injector.injectLoyaltyOnlineOrderFragment((LoyaltyOnlineOrderFragment) this);
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Same steps as the Activity overload without the activity check; the inject flag makes
      // whichever overload runs second skip injection.
      this.injectContextWrapper();
      if (!this.inject) {
         this.inject = true;
         LoyaltyOnlineOrderFragment_GeneratedInjector injector = (LoyaltyOnlineOrderFragment_GeneratedInjector)this.generatedComponent();
         LoyaltyOnlineOrderFragment fragment = (LoyaltyOnlineOrderFragment)this;
         injector.injectLoyaltyOnlineOrderFragment((LoyaltyOnlineOrderFragment) this);
      }

   }

   // Lazily wraps the host context so that Hilt can resolve the fragment component from it.
   public final void injectContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // Read from the raw framework context, not the wrapper, and only when the wrapper is
         // first created.
         this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater over a wrapper bound to this fragment, so inflated views get a context
      // that carries its component manager.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so Hilt can supply this fragment's ViewModels, falling back
      // to that factory otherwise.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the lock is taken only while the manager is null, and the second
      // check stops two threads from each building one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Context getContext() {
      // Returns null once the framework context is gone unless the fix is disabled; otherwise it
      // returns the wrapper, creating it if needed.
      if (super.getContext() == null && !this.componentInjected) {
         return null;
      } else {
         this.injectContextWrapper();
         return this.contextWrapper;
      }
   }
}
