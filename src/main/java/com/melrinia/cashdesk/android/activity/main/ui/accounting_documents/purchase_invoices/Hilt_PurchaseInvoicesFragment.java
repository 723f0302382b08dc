/*
 * Base class that gives the purchase invoices fragment Hilt field injection. On attach it builds a
 * ContextWrapper from the host context, lazily creates one FragmentComponentManager, casts that
 * manager's component to PurchaseInvoicesFragment_GeneratedInjector and injects the subclass once.
 * getContext and onGetLayoutInflater hand out contexts tied to the same manager, and view models
 * get Hilt's factory. The fragment must stay attached to one activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices;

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

public abstract class Hilt_PurchaseInvoicesFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Holds the result of FragmentGetContextFix for the host context; when true, getContext keeps
     * returning the wrapper after the host context is gone, and when false it returns null then.
     */
    public boolean contextFixed;

    public Hilt_PurchaseInvoicesFragment() {
        super();
    }

    public Hilt_PurchaseInvoicesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked once without the lock and again inside it, so concurrent first calls create
        // exactly one manager.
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
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, for example a retained instance attached again after its activity
        // was recreated.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Both casts succeed only if the component implements the injector interface and this
            // object is a PurchaseInvoicesFragment; otherwise ClassCastException.
            PurchaseInvoicesFragment_GeneratedInjector injector = (PurchaseInvoicesFragment_GeneratedInjector) generatedComponent();
            PurchaseInvoicesFragment fragment = (PurchaseInvoicesFragment) this;
            injector.injectPurchaseInvoicesFragment(fragment);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // super.onAttach(context) may already have routed through onAttach(Activity), which
        // injects and sets the flag; this check stops a second injection.
        if (!injected) {
            injected = true;
            PurchaseInvoicesFragment_GeneratedInjector injector = (PurchaseInvoicesFragment_GeneratedInjector) generatedComponent();
            PurchaseInvoicesFragment fragment = (PurchaseInvoicesFragment) this;
            injector.injectPurchaseInvoicesFragment(fragment);
        }
    }

    public final void ensureContextWrapper() {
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
        // Clones the host inflater around a wrapper tied to this fragment, so views inflated here
        // resolve their context through the fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
