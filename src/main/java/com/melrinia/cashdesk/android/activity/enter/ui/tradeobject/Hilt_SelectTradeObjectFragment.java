/*
 * Connects SelectTradeObjectFragment to Hilt's fragment component. Either attach overload wraps
 * the host context once and injects the subclass once through a lazily built component manager.
 * The Activity overload first checks that a wrapper from an earlier attach belongs to the same
 * activity. getContext and the layout inflater expose wrapped contexts instead of the raw host, so
 * views and lookups reach this fragment's component. View models are created through Hilt's
 * fragment factory, which receives the default factory.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject;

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

public abstract class Hilt_SelectTradeObjectFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Cached wrapped host context. It is created on first use by initContextWrapper and never
    * replaced afterwards.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile so that a manager built inside the lock in componentManager is fully visible to
    * threads that read it without the lock.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Monitor used only to guard creation of componentManager.
    */
   public final Object lock = new Object();
   /**
    * Guards the single injection. It is set to true before injection runs.
    */
   public boolean injected = false;
   /**
    * Decides whether getContext may return a wrapper when there is no host. It is false until
    * initContextWrapper sets it.
    */
   public boolean needsContextFix;

   public Hilt_SelectTradeObjectFragment() {
   }

   public Hilt_SelectTradeObjectFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * The null check makes this idempotent: only the first call reads the host context, and later
    * calls return at once.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Captured together with the wrapper from the same host context and never updated
         // afterwards.
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // First check without the lock, second check under it. This way only one
      // FragmentComponentManager is ever stored, even under concurrent first calls.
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
      // With no host and the flag false, returns null as a detached fragment would. In every other
      // case it returns the wrapper, creating it first if needed.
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
      // Marks the attach as a mismatch only when a wrapper already exists and resolves to another
      // activity. The first attach, with a null wrapper, always passes.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails with this message when the fragment is reattached to a different activity, leaving
      // the cached wrapper and injected state untouched.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Builds the wrapper on the first attach. On later attaches to the same activity it is a
      // no-op.
      this.initContextWrapper();
      if (!this.injected) {
         // Setting the flag first means repeated attach calls skip injection, even if the first
         // injection threw.
         this.injected = true;
         ((SelectTradeObjectFragment_GeneratedInjector)this.generatedComponent()).injectSelectTradeObjectFragment((SelectTradeObjectFragment)this);
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      // Same wrapper-then-inject order as the Activity overload, but without the same-activity
      // check.
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((SelectTradeObjectFragment_GeneratedInjector)this.generatedComponent()).injectSelectTradeObjectFragment((SelectTradeObjectFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Returns a clone whose context is wrapped with this fragment, so layouts inflated through
      // it resolve against the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the default factory to Hilt's fragment factory, which produces the factory used for
      // view models in this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
