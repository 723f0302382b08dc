/*
 * Injects RegistrationConfirmFragment when it attaches: both onAttach overloads build a context
 * wrapper, then inject the fragment once through RegistrationConfirmFragment_GeneratedInjector,
 * which comes from a lazily built FragmentComponentManager. getContext and the layout inflater
 * hand out wrapper contexts tied to this fragment, and the view model factory is wrapped so Hilt
 * can supply view models. The wrapper, its flag and the injected flag are shared across these
 * methods.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm;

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

public abstract class Hilt_RegistrationConfirmFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the double-checked lock in componentManager publishes a fully built manager to
    * other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public ContextWrapper contextWrapper;
   public boolean contextFixApplied;
   /**
    * Keeps injection to one run when both onAttach overloads fire during one attach.
    */
   public boolean injected = false;

   public Hilt_RegistrationConfirmFragment() {
   }

   public Hilt_RegistrationConfirmFragment(int layoutId) {
      super(layoutId);
   }

   /**
    * Builds the wrapper only once; later calls keep it and the flag computed at that moment.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context parentContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // An existing wrapper must belong to the same activity; a fragment kept into a new activity
      // fails here with IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         RegistrationConfirmFragment_GeneratedInjector injector = (RegistrationConfirmFragment_GeneratedInjector)this.generatedComponent();
         // The cast fails fast if this is not a RegistrationConfirmFragment
         RegistrationConfirmFragment fragment = (RegistrationConfirmFragment)this;
         injector.injectRegistrationConfirmFragment((RegistrationConfirmFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when the framework context is gone and the flag is false; otherwise
      // returns the cached wrapper.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         RegistrationConfirmFragment_GeneratedInjector injector = (RegistrationConfirmFragment_GeneratedInjector)this.generatedComponent();
         // The cast fails fast if this is not a RegistrationConfirmFragment
         RegistrationConfirmFragment fragment = (RegistrationConfirmFragment)this;
         injector.injectRegistrationConfirmFragment((RegistrationConfirmFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated for this fragment receive a wrapper context linked to the fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The locked recheck keeps two threads from each building a manager.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The framework default factory stays the fallback for view models Hilt does not provide.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
