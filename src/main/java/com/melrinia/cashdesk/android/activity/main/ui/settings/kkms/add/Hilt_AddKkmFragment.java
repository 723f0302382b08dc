/*
 * Layers Hilt on top of BaseFragment for AddKkmFragment: it wraps the host context, injects the
 * fragment once on attach and builds view models through Hilt's factory. initContext creates one
 * ContextWrapper, which getContext, the attach path and the layout inflater all share. The lazily
 * created FragmentComponentManager supplies the component, which is cast to
 * AddKkmFragment_GeneratedInjector. Both onAttach overloads share the injected flag, so whichever
 * runs first injects and the other skips.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.models.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_AddKkmFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
   public ContextWrapper contextWrapper;
   /**
    * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
    * returning the wrapper after the host context is gone.
    */
   public boolean contextInjected;
   public final Object componentManagerLock;
   /**
    * volatile so the lock-free null check in componentManager never sees a half-built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean injected;

   public Hilt_AddKkmFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean hideSupportBar) {
      // bindingInflater and hideSupportBar go straight to BaseFragment. injected starts false, so
      // the first attach injects.
      super(bindingInflater, hideSupportBar);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   /**
    * The body runs only while contextWrapper is null, so later calls keep the first wrapper even
    * if the host context changes.
    */
   public final void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no host context and the fix flag is false.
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
      // The flag is set before injecting, so a nested call to the other overload during
      // super.onAttach cannot inject a second time.
      if (!this.injected) {
         this.injected = true;
         ((AddKkmFragment_GeneratedInjector)this.generatedComponent()).injectAddKkmFragment((AddKkmFragment)this);
      }

   }

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean attachedToSameActivity;
      // A first attach (no wrapper) passes. Later attaches need
      // FragmentComponentManager.findActivity(wrapper) to be this activity.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         attachedToSameActivity = true;
      } else {
         attachedToSameActivity = false;
      }

      // Fails with IllegalStateException when the fragment is attached to a different activity
      // while it still holds its old wrapper.
      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         ((AddKkmFragment_GeneratedInjector)this.generatedComponent()).injectAddKkmFragment((AddKkmFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a Hilt wrapper, so views inflated from it see that context.
      return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking on componentManagerLock creates exactly one manager, even if
      // several threads reach this point together.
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
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the BaseFragment default factory to DefaultViewModelFactories, whose result is what
      // ViewModelProvider uses for this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
