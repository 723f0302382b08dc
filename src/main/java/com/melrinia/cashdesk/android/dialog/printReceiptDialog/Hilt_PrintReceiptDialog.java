/*
 * Gives the receipt printing dialog a Hilt fragment component and a context wrapper tied to it.
 * onAttach builds the wrapper and injects the dialog once. getContext and the layout inflater then
 * hand out that wrapper in place of the plain host context. componentManager creates the component
 * manager lazily, and generatedComponent reads from it.
 */
package com.melrinia.cashdesk.android.dialog.printReceiptDialog;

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

/**
 * The casts to PrintReceiptDialog in onAttach only succeed when the running instance is a
 * PrintReceiptDialog.
 */
public abstract class Hilt_PrintReceiptDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by createContextWrapper; getContext keeps returning it, even after the host
     * context is gone, when the flag below is true.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read once, together with the wrapper's creation; while false, getContext returns null
     * whenever the fragment has no host context.
     */
    public boolean disableContextWrapper;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so that both onAttach overloads, or a repeated attach, inject only once.
     */
    public boolean injected = false;

    public Hilt_PrintReceiptDialog() {
    }

    public Hilt_PrintReceiptDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void createContextWrapper() {
        if (this.contextWrapper == null) {
            // Caches the wrapper, so later calls leave the first wrapper and flag unchanged.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null and the flag defaults to false, so this returns
        // null rather than building a wrapper around no context.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        } else {
            this.createContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.createContextWrapper();
        if (!this.injected) {
            // The flag is set before the injector runs, so a later attach through either overload
            // does not inject again.
            this.injected = true;
            PrintReceiptDialog_GeneratedInjector injector = (PrintReceiptDialog_GeneratedInjector)this.generatedComponent();
            PrintReceiptDialog dialog = (PrintReceiptDialog)this;
            injector.injectPrintReceiptDialog((PrintReceiptDialog) this);
        }

    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to this same activity; a fragment attached
        // again to a different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PrintReceiptDialog_GeneratedInjector injector = (PrintReceiptDialog_GeneratedInjector)this.generatedComponent();
            PrintReceiptDialog dialog = (PrintReceiptDialog)this;
            injector.injectPrintReceiptDialog((PrintReceiptDialog) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it, so views inflated by the dialog get a
        // context tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can build the view models it knows and fall back
        // to the default factory for the others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
