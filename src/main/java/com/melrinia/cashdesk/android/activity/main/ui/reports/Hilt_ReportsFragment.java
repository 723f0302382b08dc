/*
 * Hilt base for ReportsFragment: a FragmentComponentManager built lazily, a context wrapper
 * created on first need, and member injection done once on attach. Context lookups, inflated views
 * and default view model creation are all routed through that component, so the subclass needs no
 * Hilt code of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.models.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_ReportsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager call; publishing it through a volatile write keeps
     * other threads from seeing a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ReportsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater,
            boolean flag) {
        super(bindingInflater, flag);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation under componentLock means at most one manager exists per
        // fragment, even if two threads ask at once.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    public ContextWrapper contextWrapper;
    /**
     * Captured once, from the base context, in ensureContextWrapper; it decides whether getContext
     * may still answer once the base context is null.
     */
    public boolean needsContextFix;

    @Override
    public final Context getContext() {
        // Returns null only when the base fragment has no context and the flag is off; otherwise
        // returns the cached wrapper, creating it here if absent.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(
                savedInstanceState);
        // The clone keeps the inflater's setup but swaps its context for a wrapper scoped to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before the injector call and never reset, and onAttach(Activity) checks
        // the same flag, so ReportsFragment is injected once per instance.
        if (!injected) {
            injected = true;
            ((ReportsFragment_GeneratedInjector) this.generatedComponent()).injectReportsFragment((ReportsFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An instance re-attached to a new activity fails here, because its wrapper still resolves
        // to the first activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ReportsFragment_GeneratedInjector) this.generatedComponent()).injectReportsFragment((ReportsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models it knows and delegates all other classes to the
        // base factory passed here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
