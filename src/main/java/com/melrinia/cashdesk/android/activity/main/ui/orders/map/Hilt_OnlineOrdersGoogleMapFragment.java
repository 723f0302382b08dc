/*
 * Base fragment that prepares dependency injection for the map fragment. It wraps the host context
 * so lookups reach the fragment's generated component, builds that component manager lazily under
 * a lock, and injects the subclass when the fragment is first attached. Until a host context
 * exists, getContext yields null. Once attached, the same component-aware context also backs the
 * layout inflater, and the default view model factory is routed through the injected graph.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map;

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

public abstract class Hilt_OnlineOrdersGoogleMapFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built from the first non-null host context and then reused; on a later attach it is also
     * checked against the new activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix flag read together with the wrapper; while it is false,
     * getContext passes a null host context through instead of returning the cached wrapper.
     */
    public boolean fragmentContextFixed;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully constructed manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector runs, so a second attach callback on the same instance does not
     * inject again.
     */
    public boolean injected = false;

    public Hilt_OnlineOrdersGoogleMapFragment() {
    }

    public Hilt_OnlineOrdersGoogleMapFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls keep both, even if
     * the host context has changed.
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
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attach, fragmentContextFixed is still false and the host context is null, so this
        // returns null rather than building a wrapper over nothing.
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
        // Injection runs at most once per instance; the cast relies on the generated component
        // implementing this fragment's injector interface.
        if (!injected) {
            injected = true;
            OnlineOrdersGoogleMapFragment_GeneratedInjector injector = ((OnlineOrdersGoogleMapFragment_GeneratedInjector) generatedComponent());
            OnlineOrdersGoogleMapFragment fragment = (OnlineOrdersGoogleMapFragment)this;
            injector.injectOnlineOrdersGoogleMapFragment((OnlineOrdersGoogleMapFragment) this);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, meaning this same instance
        // was reattached to a new host.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            OnlineOrdersGoogleMapFragment_GeneratedInjector injector = ((OnlineOrdersGoogleMapFragment_GeneratedInjector) generatedComponent());
            OnlineOrdersGoogleMapFragment fragment = (OnlineOrdersGoogleMapFragment)this;
            injector.injectOnlineOrdersGoogleMapFragment((OnlineOrdersGoogleMapFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component-aware wrapper so views inflated by this fragment
        // can resolve injected dependencies.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework's default factory to Hilt, which wraps it so view models can be
        // created from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
