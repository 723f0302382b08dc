/*
 * Hilt base for the retail online orders filter fragment, extending Fragment directly and offering
 * a constructor that passes a layout id on to it. Injection, context and ViewModel handling all
 * run through one lazily created FragmentComponentManager: on the first attach the fragment
 * component is cast to the injector interface, which receives this instance cast to
 * OnlineOrdersRetailFilterFragment. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out Hilt wrappers bound to this fragment, and the
 * injected flag limits injection to one run across both onAttach overloads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter;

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

public abstract class Hilt_OnlineOrdersRetailFilterFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Set to true just before the inject call and never cleared, so a later attach of the same
     * instance skips injection.
     */
    public boolean injected;
    /**
     * volatile so that a manager published inside the lock below is seen whole by threads that
     * skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixApplied;
    public final Object componentManagerLock = new Object();

    public Hilt_OnlineOrdersRetailFilterFragment() {
        this.injected = false;
    }

    /**
     * Passes layoutId to Fragment's constructor; all Hilt state starts the same as in the
     * no-argument constructor.
     */
    public Hilt_OnlineOrdersRetailFilterFragment(int layoutId) {
        super(layoutId);
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach super.getContext() is null; if the flag was true when the wrapper
        // was built, the old wrapper is returned instead of null.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Runs once; the flag is taken from the same host context the wrapper wraps, and neither
        // is refreshed on a later attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Only the Activity overload makes this check; the Context overload below goes straight to
        // the wrapper.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast relies on the fragment component implementing the injector interface.
            OnlineOrdersRetailFilterFragment_GeneratedInjector injector = (OnlineOrdersRetailFilterFragment_GeneratedInjector) generatedComponent();
            OnlineOrdersRetailFilterFragment fragment = (OnlineOrdersRetailFilterFragment) this;
            injector.injectOnlineOrdersRetailFilterFragment(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OnlineOrdersRetailFilterFragment_GeneratedInjector injector = (OnlineOrdersRetailFilterFragment_GeneratedInjector) generatedComponent();
            OnlineOrdersRetailFilterFragment fragment = (OnlineOrdersRetailFilterFragment) this;
            injector.injectOnlineOrdersRetailFilterFragment(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it see a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory, androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the standard factory from super as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
