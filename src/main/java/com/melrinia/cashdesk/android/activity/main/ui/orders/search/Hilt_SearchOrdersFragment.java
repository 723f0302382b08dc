/*
 * Adds Hilt dependency injection to the search-orders fragment, on top of SearchableFragment. A
 * lazily built component manager is shared by generatedComponent and by both onAttach overloads.
 * Attaching first builds a context wrapper and then injects the concrete SearchOrdersFragment
 * through the injector interface, at most once per instance. getContext and onGetLayoutInflater
 * hand out wrapped contexts, and the view model factory goes through Hilt's fragment factory.
 * Nothing here resets the wrapper or the injected flag, so both stay set for the instance's
 * lifetime.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.base.SearchableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SearchOrdersFragment extends SearchableFragment implements GeneratedComponentManagerHolder {
    /**
     * Set from the library flag when the wrapper is built. While it is true, getContext still
     * returns the wrapper after the superclass context has gone.
     */
    public boolean contextFix;

    /**
     * Volatile so that the unsynchronized first check in componentManager sees a fully published
     * instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps injection to one run when both onAttach overloads execute for a single attach or the
     * fragment is attached again.
     */
    public boolean injected = false;

    /**
     * Built once and kept afterwards. onAttach(Activity) compares its activity with the new host.
     */
    public ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The lock is taken only while the manager is still null, and the
        // inner check stops two threads from each building one.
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
    public final Context getContext() {
        // When the superclass has no context and the flag is false, callers get null instead of
        // the wrapper.
        if (super.getContext() == null && !this.contextFix)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper only once, from the superclass context. It must therefore run after
        // super.onAttach has supplied that context, and later calls do nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component from the manager is cast to the injector interface, so it must
            // implement that interface or this throws ClassCastException.
            SearchOrdersFragment_GeneratedInjector injector = (SearchOrdersFragment_GeneratedInjector) generatedComponent();
            // Fails fast if this instance is not the expected subclass.
            SearchOrdersFragment fragment = (SearchOrdersFragment) this;
            injector.injectSearchOrdersFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper holding this fragment, so views inflated through it
        // get that wrapped context instead of the plain one.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Checked before ensureContextWrapper. On first attach the wrapper is null and the check
        // passes. On a later attach the existing wrapper's activity must be this same activity,
        // otherwise checkState throws with this message.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SearchOrdersFragment_GeneratedInjector injector = (SearchOrdersFragment_GeneratedInjector) generatedComponent();
            // Fails fast if this instance is not the expected subclass.
            SearchOrdersFragment fragment = (SearchOrdersFragment) this;
            injector.injectSearchOrdersFragment(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment view model factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
