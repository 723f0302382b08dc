/*
 * Base class that hooks a DialogFragment into Hilt: it wraps the host context, builds a
 * FragmentComponentManager on first use, and injects the ReturnDeliveryDialog subclass through
 * ReturnDeliveryDialog_GeneratedInjector once. getContext returns the wrapper, onGetLayoutInflater
 * clones the inflater into a Hilt wrapper, and the default ViewModel factory goes through Hilt.
 * The component manager, context wrapper, needsContextFix and injected flag are shared by these
 * methods, and both onAttach overloads go through the same wrap-then-inject steps.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReturnDeliveryDialog
        extends DialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Assigned once under componentManagerLock; volatile so other threads never see a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection so it runs on the first onAttach only, even if both overloads are called.
     */
    public boolean injected = false;

    /**
     * Does nothing once a wrapper exists, so the wrapper and needsContextFix both come from the
     * first base context seen.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids locking on every call, and the second one inside the lock keeps
        // two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager;
    }

    public ContextWrapper contextWrapper;

    public boolean needsContextFix;

    @Override
    public final Context getContext() {
        // Because needsContextFix is set only when the wrapper is created, a missing base context
        // yields null unless that flag is true, and in that case the earlier wrapper is returned.
        if (super.getContext() == null && !needsContextFix) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Casting the component to the injector interface throws ClassCastException if the
            // component does not implement it.
            ReturnDeliveryDialog_GeneratedInjector injector = (ReturnDeliveryDialog_GeneratedInjector) generatedComponent();
            // The cast verifies that this is the dialog being injected.
            ReturnDeliveryDialog dialog = (ReturnDeliveryDialog) this;
            injector.injectReturnDeliveryDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives views a context that wraps the inflater's own context
        // and is linked to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    public Hilt_ReturnDeliveryDialog() {
        super();
    }

    /**
     * Passes the layout resource id to DialogFragment, so the fragment's default onCreateView
     * inflates that layout.
     */
    public Hilt_ReturnDeliveryDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when the wrapper from an earlier attach belongs to another activity; on a first
        // attach contextWrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) ==
                        activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ReturnDeliveryDialog_GeneratedInjector injector = (ReturnDeliveryDialog_GeneratedInjector) generatedComponent();
            // The cast verifies that this is the dialog being injected.
            ReturnDeliveryDialog dialog = (ReturnDeliveryDialog) this;
            injector.injectReturnDeliveryDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt as a fallback, and the factory Hilt builds
        // around it is returned.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
