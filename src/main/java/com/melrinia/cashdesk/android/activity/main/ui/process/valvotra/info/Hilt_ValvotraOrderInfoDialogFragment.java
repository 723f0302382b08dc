/*
 * Makes the dialog fragment a Hilt injection target. It lazily builds one FragmentComponentManager
 * per instance, casts that manager's component to the fragment's injector interface, and injects
 * the fragment the first time either onAttach overload runs. The context returned by getContext
 * and the layout inflater are both wrapped through FragmentComponentManager, so lookups made
 * through them resolve against the fragment component. The default ViewModel factory is wrapped
 * the same way. Both attach overloads call initContextWrapper right after the superclass attach,
 * before any injection.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info;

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

/**
 * Base class for ValvotraOrderInfoDialogFragment. It wraps the fragment's context so that Hilt
 * lookups reach the fragment component, and it injects only once, on the first attach.
 */
public abstract class Hilt_ValvotraOrderInfoDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
   /**
    * Built once by initContextWrapper and never reset, so a later attach keeps this first wrapper.
    */
   public ContextWrapper contextWrapper;
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true,
    * getContext keeps returning the wrapper even after the base context becomes null.
    */
   public boolean contextFixApplied;
   /**
    * Volatile so that the unlocked read in componentManager sees a fully constructed manager
    * published by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   /**
    * Set before injecting, so the two onAttach overloads, which can both run for one attach,
    * inject only once.
    */
   public boolean injected;

   public Hilt_ValvotraOrderInfoDialogFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public Hilt_ValvotraOrderInfoDialogFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The first check skips the lock once the manager exists. The second check, inside the lock,
      // stops two threads that both saw null from each creating a manager.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context base = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only when the base context is gone and the flag is false. Otherwise it builds
      // the wrapper on first use and returns it.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // The fragment component must implement the injector interface, or this cast throws
         // ClassCastException.
         ValvotraOrderInfoDialogFragment_GeneratedInjector injector = (ValvotraOrderInfoDialogFragment_GeneratedInjector)this.generatedComponent();
         ValvotraOrderInfoDialogFragment fragment = (ValvotraOrderInfoDialogFragment)this;
         injector.injectValvotraOrderInfoDialogFragment((ValvotraOrderInfoDialogFragment) this);
      }
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedActivity = this.contextWrapper;
      // A wrapper from an earlier attach is never rebuilt, so re-attaching to a different activity
      // would keep serving the old one. This check throws IllegalStateException instead, and it
      // runs before initContextWrapper so that it compares against the earlier wrapper.
      Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ValvotraOrderInfoDialogFragment_GeneratedInjector injector = (ValvotraOrderInfoDialogFragment_GeneratedInjector)this.generatedComponent();
         ValvotraOrderInfoDialogFragment fragment = (ValvotraOrderInfoDialogFragment)this;
         injector.injectValvotraOrderInfoDialogFragment((ValvotraOrderInfoDialogFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
      // the fragment component through their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed in as the fallback for view models that Hilt does not
      // provide.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
