/*
 * Base fragment that prepares injection for the order detail fragment. It creates a
 * component-aware context wrapper when the fragment attaches, creates the component manager once
 * and publishes it through a volatile field, and injects the subclass through its entry point on
 * the first attach callback. The wrapper is also used for inflating views, and the default view
 * model factory is handed to Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order;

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

public abstract class Hilt_OnlineOrderFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created lazily from the host context and kept for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    public boolean fragmentContextFixed;
    /**
     * Volatile because componentManager reads it without the lock before falling back to the
     * synchronized block.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Checked by both onAttach overloads, so only the first one to run performs injection.
     */
    public boolean injected = false;

    public Hilt_OnlineOrderFragment() {
    }

    public Hilt_OnlineOrderFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Builds the wrapper and reads the flag together, so the flag always matches the moment the
     * wrapper was made.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the generated component used in parent's injections. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock ensures that only one manager is created
                // when two threads pass the first check together.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Without a host context and with the flag false, this returns null instead of a wrapper.
        if (super.getContext() == null && !fragmentContextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before injecting, so a re-entrant attach cannot trigger a second
        // injection.
        if (!injected) {
            injected = true;
            ((OnlineOrderFragment_GeneratedInjector) generatedComponent()).injectOnlineOrderFragment((OnlineOrderFragment) this);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Accepts the first attach, or a later one only if the wrapper already wraps this same
        // activity.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((OnlineOrderFragment_GeneratedInjector) generatedComponent()).injectOnlineOrderFragment((OnlineOrderFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapper as their context, which lets them reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models from this fragment's component, while the framework factory
        // is passed along for Hilt to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
