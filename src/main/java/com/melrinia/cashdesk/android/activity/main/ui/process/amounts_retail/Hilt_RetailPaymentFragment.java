/*
 * Gives RetailPaymentFragment Hilt injection by sitting between it and the AndroidX Fragment. On
 * the first onAttach it wraps the host context, builds a FragmentComponentManager on demand, and
 * injects the fragment once through the RetailPaymentFragment_GeneratedInjector entry point
 * obtained from generatedComponent(). After that, getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out Hilt-aware wrappers, so context lookups, inflated
 * views and view model creation can all reach the fragment component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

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

public abstract class Hilt_RetailPaymentFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by ensureContextWrapper and then reused by getContext; onAttach checks its
     * activity against any later attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set before the injector runs, so injection happens at most once per instance even when both
     * onAttach overloads run.
     */
    public boolean componentInjected;
    public boolean contextFixApplied;
    /**
     * Volatile so that the double-checked lock in componentManager publishes a fully constructed
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_RetailPaymentFragment() {
        componentInjected = false;
    }

    public Hilt_RetailPaymentFragment(int layoutId) {
        super(layoutId);
        componentInjected = false;
    }

    // Lazily wraps the host context so that Hilt can resolve fragment bindings through it.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            // Holds the library flag's result for this context; getContext reads it to decide
            // whether to return null while the fragment has no host context.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips locking once the manager exists; the second check, under the lock,
        // stops two racing threads from each creating a manager.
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
        // With no host context and the flag false, the method returns null instead of a wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        // Returns the wrapper made on first use, not a fresh one per call.
        return contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity would still hold a wrapper bound to the
        // old one; this check fails in that case instead of injecting against the stale context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // The cast below requires this instance to be a RetailPaymentFragment and the component to
        // implement the injector interface; otherwise a ClassCastException is thrown.
        if (!componentInjected) {
            componentInjected = true;
            ((RetailPaymentFragment_GeneratedInjector) generatedComponent()).injectRetailPaymentFragment((RetailPaymentFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!componentInjected) {
            componentInjected = true;
            ((RetailPaymentFragment_GeneratedInjector) generatedComponent()).injectRetailPaymentFragment((RetailPaymentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new Hilt context, so views inflated with it can reach
        // the fragment component through their context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the framework default factory so view models can be built from the fragment's Hilt
        // component, with parentFactory kept as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, parentFactory);
    }
}
