/*
 * Base class that connects the retail receipts fragment to Hilt's fragment component while keeping
 * BaseFragment's view binding setup. The component manager is built lazily under a lock, and the
 * context and layout inflater are wrapped around it. Whichever onAttach overload runs first
 * injects the fragment, at most once per instance. getContext hands out the wrapper rather than
 * the base context.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail;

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

public abstract class Hilt_ReceiptsRetailFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixApplied;

    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Passes the binding inflate function and the support bar flag on to BaseFragment unchanged.
     */
    public Hilt_ReceiptsRetailFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate, boolean hideSupportBar) {
        super(inflate, hideSupportBar);
    }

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

    @Override
    public final Context getContext() {
        // Before attach the base context is null and this returns null, unless contextFixApplied
        // was set earlier; in that case the wrapper made at that time is returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only set together with the wrapper, so it keeps the value read at first wrapping.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting so a later attach through either overload skips injection.
            injected = true;
            ReceiptsRetailFragment_GeneratedInjector injector = (ReceiptsRetailFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless the runtime class is ReceiptsRetailFragment, and
            // the cast above needs the component to implement the injector.
            injector.injectReceiptsRetailFragment((ReceiptsRetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a context wrapped around this
        // fragment's component manager.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to this same activity, so re-attaching to another
        // activity fails here with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ReceiptsRetailFragment_GeneratedInjector injector = (ReceiptsRetailFragment_GeneratedInjector) generatedComponent();
            injector.injectReceiptsRetailFragment((ReceiptsRetailFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
