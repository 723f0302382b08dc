/*
 * Hilt base for the purchase invoice comment dialog, sitting between BaseDialog and the dialog
 * subclass. onAttach builds a ContextWrapper from the host context, lazily obtains one
 * FragmentComponentManager, and uses its component, cast to
 * PurchaseInvoiceCommentDialog_GeneratedInjector, to inject the subclass once. getContext and
 * onGetLayoutInflater then expose that wrapper, and the view model factory is routed through Hilt.
 * The dialog has to remain attached to a single activity across attaches.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment;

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

public abstract class Hilt_PurchaseInvoiceCommentDialog extends BaseDialog implements GeneratedComponentManagerHolder {


    /**
     * Set from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper after detach instead of null.
     */
    public boolean contextFixed;

    public Hilt_PurchaseInvoiceCommentDialog() {
        super();
    }

    public ContextWrapper contextWrapper;

    /**
     * Read without the lock in componentManager, so volatile is what lets other threads see a
     * completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with IllegalStateException when an earlier attach left a wrapper whose activity is
        // not the one now passed in.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Requires the component to implement the injector interface and this object to be a
            // PurchaseInvoiceCommentDialog, or the casts throw ClassCastException.
            PurchaseInvoiceCommentDialog_GeneratedInjector injector = (PurchaseInvoiceCommentDialog_GeneratedInjector) generatedComponent();
            PurchaseInvoiceCommentDialog dialog = (PurchaseInvoiceCommentDialog) this;
            injector.injectPurchaseInvoiceCommentDialog(dialog);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against a second injection when the Context overload's super call has already
        // gone through onAttach(Activity).
        if (!injected) {
            injected = true;
            PurchaseInvoiceCommentDialog_GeneratedInjector injector = (PurchaseInvoiceCommentDialog_GeneratedInjector) generatedComponent();
            PurchaseInvoiceCommentDialog dialog = (PurchaseInvoiceCommentDialog) this;
            injector.injectPurchaseInvoiceCommentDialog(dialog);
        }
    }

    public final void ensureContextWrapper() {
        // Creates the wrapper only once and needs a non-null host context, so it relies on being
        // reached after super.onAttach.
        if (contextWrapper == null) {
            ContextWrapper fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapper = fragmentContextWrapper;
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to Hilt, which returns the factory that builds this
        // dialog's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
