/*
 * Connects SplashFragment to Hilt's fragment component. On attach, the fragment wraps its host
 * context, checks that it is not being reattached to a different activity, and injects the
 * subclass once through the component. The component manager is created lazily under a lock, and
 * both injection and generatedComponent go through it. getContext and onGetLayoutInflater give out
 * wrapped contexts so lookups and inflated views can reach the fragment's component.
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash;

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

public abstract class Hilt_SplashFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Wrapper around the host context. It stays null until initContextWrapper first runs and is
    * reused after that.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile so that the double-checked creation in componentManager publishes a fully built
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   /**
    * Set before the inject call, so each instance is injected at most once across both attach
    * overloads.
    */
   public boolean injected = false;
   /**
    * Read by getContext. It stays false until initContextWrapper has run, so a fragment with no
    * host before that point reports a null context.
    */
   public boolean needsContextFix;

   public Hilt_SplashFragment() {
   }

   public Hilt_SplashFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Builds the wrapper only on the first call. Later calls keep the first wrapper even if the
    * host has changed, and onAttach(Activity) checks for that case.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The flag is read from the same host context and is never recomputed afterwards.
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
      // second check under the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no host context and the flag is false. Otherwise it builds
      // the wrapper if needed and returns it instead of the raw host context.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to this same activity. A null wrapper
      // means this is the first attach, so the check passes.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails with this message when a cached wrapper points at a different activity than the one
      // now attaching.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Creates the wrapper on the first attach; later attaches keep the existing one.
      this.initContextWrapper();
      if (!this.injected) {
         // The flag is set before the inject call, so it is already true even if injection throws.
         this.injected = true;
         ((SplashFragment_GeneratedInjector)this.generatedComponent()).injectSplashFragment((SplashFragment)this);
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      // Same flow as the Activity overload, but without the same-activity check.
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((SplashFragment_GeneratedInjector)this.generatedComponent()).injectSplashFragment((SplashFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a wrapped context so views inflated for this fragment see its
      // component. The inflater returned by super is left as it was.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the default factory to Hilt's fragment factory, which then handles view model
      // creation for this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
