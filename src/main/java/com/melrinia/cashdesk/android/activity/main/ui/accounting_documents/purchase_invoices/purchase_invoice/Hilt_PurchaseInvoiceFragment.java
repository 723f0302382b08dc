/*
 * Supplies Hilt dependency injection to a fragment: on the first attach it builds a component
 * manager for the fragment and injects the PurchaseInvoiceFragment subclass through it, once per
 * instance. The manager is created lazily under a lock. It is shared by generatedComponent, the
 * context wrapper, the layout inflater and the default ViewModel factory, so all of them resolve
 * against the same fragment component. Context access goes through a wrapper built from the host
 * context, which lets views inflated by this fragment reach that component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PurchaseInvoiceFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Read by getContext: while this is false and the host context is null, getContext returns null
    * instead of building a wrapper.
    */
   public boolean contextFixApplied;
   /**
    * Guards injection so that reaching either onAttach overload again does not inject a second
    * time.
    */
   public boolean injected;
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   public Hilt_PurchaseInvoiceFragment() {
      this.injected = false;
   }

   public Hilt_PurchaseInvoiceFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked read skips the lock once the manager is set, and the
      // second check under componentLock stops two threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(@NonNull Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.contextWrapper;
      // Rejects reattaching the same fragment instance to a different activity, since the wrapper
      // was built from the first host; a null wrapper means this is the first attach.
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         // The flag is set before the inject call, and the cast requires the concrete fragment to
         // be a PurchaseInvoiceFragment, or a ClassCastException follows.
         this.injected = true;
         ((PurchaseInvoiceFragment_GeneratedInjector)this.generatedComponent()).injectPurchaseInvoiceFragment((PurchaseInvoiceFragment)this);
      }

   }

   @Override
   @CallSuper
   public final void onAttach(@NonNull Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((PurchaseInvoiceFragment_GeneratedInjector)this.generatedComponent()).injectPurchaseInvoiceFragment((PurchaseInvoiceFragment)this);
      }

   }

   @Override
   @NonNull
   public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
      LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a context wrapping this fragment, so views it inflates can be
      // injected from the fragment component.
      return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so Hilt ViewModels are built from the component, while other
      // ViewModels fall back to the superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @Nullable
   public final Context getContext() {
      // Returns null only while detached with the flag unset; otherwise the wrapper is built on
      // demand from whatever super.getContext() gives.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   // Lazily wraps the host context so that injected views see the fragment's component.
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Computed once, together with the wrapper, from the same host context.
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
