/*
 * Gives KkmsFragment a Hilt context, injects it once on attach and builds its view models through
 * Hilt's factory. initContext wraps the host context in a single ContextWrapper, which getContext
 * and onGetLayoutInflater then hand out in place of the raw context. On attach, the
 * FragmentComponentManager is created lazily, and its component is cast to
 * KkmsFragment_GeneratedInjector to inject this, cast to KkmsFragment. Both onAttach overloads
 * share the injected flag and the wrapper, so wrapping and injection each happen at most once per
 * instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms;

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

public abstract class Hilt_KkmsFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Set once by initContext and never reset in this class, so later calls reuse the first
    * wrapper.
    */
   public ContextWrapper contextWrapper;
   /**
    * Set true before injecting, so a second onAttach overload running in the same attach skips the
    * inject.
    */
   public boolean injected;
   /**
    * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
    * returning the wrapper even while super.getContext() is null.
    */
   public boolean contextInjected;
   public final Object componentManagerLock;
   /**
    * volatile so the unsynchronized first null check in componentManager sees a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;

   public Hilt_KkmsFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public Hilt_KkmsFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   /**
    * Does nothing once a wrapper exists, so the wrapper and the flag reflect the first context the
    * fragment had.
    */
   public final void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // A missing host context with the flag false yields null, as a detached plain fragment
      // would.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      // When the host has an activity, super.onAttach(context) can already have run the Activity
      // overload, which injects; this check keeps it to one inject.
      if (!this.injected) {
         this.injected = true;
         // The casts throw ClassCastException if the component does not implement the injector or
         // this is not a KkmsFragment.
         KkmsFragment_GeneratedInjector injector = (KkmsFragment_GeneratedInjector) this.generatedComponent();
         KkmsFragment fragment = (KkmsFragment) this;
         injector.injectKkmsFragment(fragment);
      }

   }

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean attachedToSameActivity;
      // With no wrapper yet this is a first attach and passes. Otherwise
      // FragmentComponentManager.findActivity(wrapper) must be this very activity.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         attachedToSameActivity = true;
      } else {
         attachedToSameActivity = false;
      }

      // Throws IllegalStateException with this message when attachedToSameActivity is false,
      // before the wrapper or the injected flag change.
      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         KkmsFragment_GeneratedInjector injector = (KkmsFragment_GeneratedInjector) this.generatedComponent();
         KkmsFragment fragment = (KkmsFragment) this;
         injector.injectKkmsFragment(fragment);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone see a Hilt wrapper around the inflater's context rather
      // than the plain one.
      return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the lock is taken only while the manager is null, and the inner
      // check stops two racing threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager((Fragment)this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the Fragment default factory to DefaultViewModelFactories, whose result is the
      // factory ViewModelProvider uses for this fragment.
      return DefaultViewModelFactories.getFragmentFactory((Fragment)this, super.getDefaultViewModelProviderFactory());
   }
}
