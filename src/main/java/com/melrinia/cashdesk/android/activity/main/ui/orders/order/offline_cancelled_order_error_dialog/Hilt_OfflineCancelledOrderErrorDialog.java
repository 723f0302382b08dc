/*
 * Wires the offline cancelled order error dialog into Hilt's fragment component. A lazily built
 * FragmentComponentManager supplies the component. The first attach creates a context wrapper,
 * casts the component to the dialog's injector and injects the concrete dialog once. getContext
 * and the layout inflater hand out wrapped contexts, and the default ViewModel factory is routed
 * through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog;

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

public abstract class Hilt_OfflineCancelledOrderErrorDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Set lazily by componentManager() under componentManagerLock; volatile so a thread that reads
     * it as non-null also sees the fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Created once by ensureContextWrapper from the fragment's own context and kept afterwards;
     * nothing here clears it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Filled from FragmentGetContextFix together with contextWrapper; getContext reads it to
     * choose between returning null and returning the wrapper.
     */
    public boolean usesContextFix;

    /**
     * Shared by both onAttach overloads, so the dialog is injected at most once, whichever
     * overload runs first.
     */
    public boolean injected = false;

    /**
     * Only the first call does work; later calls see a non-null wrapper and leave both fields
     * untouched.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps the common path lock-free, and the
        // second check inside the lock stops two threads that both saw null from building two
        // managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // With no fragment context and usesContextFix false this returns null. When usesContextFix
        // is true, the stored wrapper is returned even after the fragment context is gone.
        if (super.getContext() == null && !usesContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so getContext already returns it while members
        // are being injected.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component object must implement the injector interface, or this cast throws
            // ClassCastException.
            OfflineCancelledOrderErrorDialog_GeneratedInjector injector = (OfflineCancelledOrderErrorDialog_GeneratedInjector) generatedComponent();
            // fails fast if this is not the concrete dialog
            OfflineCancelledOrderErrorDialog dialog = (OfflineCancelledOrderErrorDialog) this;
            injector.injectOfflineCancelledOrderErrorDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a context wrapper tied to this fragment, so views inflated
        // for the dialog get that wrapped context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when a wrapper already exists for a different activity, meaning the same instance
        // is being attached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OfflineCancelledOrderErrorDialog_GeneratedInjector injector = (OfflineCancelledOrderErrorDialog_GeneratedInjector) generatedComponent();
            // fails fast if this is not the concrete dialog
            OfflineCancelledOrderErrorDialog dialog = (OfflineCancelledOrderErrorDialog) this;
            injector.injectOfflineCancelledOrderErrorDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate, so ViewModels obtained through the
        // default factory go through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
