/*
 * Lets the retail check fragment, a plain androidx Fragment, receive Hilt injection. On attach it
 * builds a context wrapper and a single FragmentComponentManager, both created lazily. It then
 * casts the fragment component to RetailOismCheckFragment_GeneratedInjector and injects this
 * instance, which must be a RetailOismCheckFragment. Later context lookups, layout inflation and
 * view-model creation all go through the wrapper and Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail;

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

public abstract class Hilt_RetailOismCheckFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set on the first attach and left in place afterwards.
     */
    public ContextWrapper contextWrapper;
    // True when Hilt's getContext() fix is disabled: the wrapper is then returned even without a base context
    public boolean contextWrapperFixed;
    /**
     * volatile publication lets readers outside the lock see a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Fragment's onAttach(Context) can also trigger onAttach(Activity), and this flag limits
     * injection to one call.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check keeps the first manager when two threads race.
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
        // While detached, the result is null until a wrapper exists and the getContext fix is
        // reported disabled; in that case the stale wrapper is returned.
        if (super.getContext() == null && !contextWrapperFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is non-null here because the onAttach overloads call this only
            // after their super call.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Injects at most once per instance, even across repeated attaches.
            injected = true;
            ((RetailOismCheckFragment_GeneratedInjector) generatedComponent())
                    .injectRetailOismCheckFragment((RetailOismCheckFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapped around this fragment into every view it inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_RetailOismCheckFragment() {
        super();
    }

    public Hilt_RetailOismCheckFragment(int contentLayoutId) {
        // Forwards the layout id to Fragment, which inflates that layout as the fragment's view.
        super(contentLayoutId);
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the activity found from the existing wrapper with the new one. Reattaching a
        // retained fragment to a new activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RetailOismCheckFragment_GeneratedInjector) generatedComponent())
                    .injectRetailOismCheckFragment((RetailOismCheckFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory as the delegate for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
