/*
 * Hilt base layer for the purchase invoice creation dialog: it wraps the fragment's context,
 * builds one FragmentComponentManager when first asked, and injects the concrete
 * PurchaseInvoiceCreationDialog at most once per instance when it attaches. Both onAttach
 * overloads go through initializeContext and then generatedComponent(), which creates the
 * component manager lazily, so the wrapper and component exist before injection runs. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory then hand out the wrapped context, an
 * inflater bound to this fragment, and a Hilt-aware view model factory. The injected flag is the
 * state the two attach paths share.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.models.BaseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PurchaseInvoiceCreationDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Wrapped context built on the first attach and kept from then on; it stays null until
     * initializeContext runs.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read together with contextWrapper; when true, getContext keeps returning the cached wrapper
     * even after the base fragment has lost its context.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a later attach call, through either overload, skips injection.
     */
    public boolean injected = false;

    /**
     * Only the first call, while contextWrapper is null, builds the wrapper and reads the flag;
     * later calls do nothing, so the values from the first attach stick.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check under componentManagerLock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and the flag is still false, so this returns null
        // instead of wrapping a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // The base call runs first so that super.getContext() is non-null when initializeContext
        // wraps it.
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            // The cast relies on the fragment component, reached through componentManager(),
            // implementing PurchaseInvoiceCreationDialog_GeneratedInjector.
            PurchaseInvoiceCreationDialog_GeneratedInjector injector = (PurchaseInvoiceCreationDialog_GeneratedInjector) generatedComponent();
            // Ensures this is the concrete dialog before injecting
            PurchaseInvoiceCreationDialog dialog = (PurchaseInvoiceCreationDialog) this;
            injector.injectPurchaseInvoiceCreationDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a context wrapper tied to this fragment lets views inflated through this
        // inflater reach the fragment's component.
        return inflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        boolean override = true;
        super.onAttach(activity);
        // If a wrapper exists from an earlier attach, its activity must be the new one; attaching
        // to a different activity fails the precondition below with its message.
        if (this.contextWrapper != null &&
                FragmentComponentManager.findActivity(this.contextWrapper) != activity)
            override = false;
        Preconditions.checkState(override, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            PurchaseInvoiceCreationDialog_GeneratedInjector injector = (PurchaseInvoiceCreationDialog_GeneratedInjector) generatedComponent();
            // Ensures this is the concrete dialog before injecting
            PurchaseInvoiceCreationDialog dialog = (PurchaseInvoiceCreationDialog) this;
            injector.injectPurchaseInvoiceCreationDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory to DefaultViewModelFactories, and the result is what this
        // fragment uses when a view model is requested without naming a factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
