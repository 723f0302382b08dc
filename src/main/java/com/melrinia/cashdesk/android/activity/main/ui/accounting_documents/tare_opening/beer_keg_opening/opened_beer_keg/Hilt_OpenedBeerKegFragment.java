/*
 * Base fragment that connects OpenedBeerKegFragment to Hilt, so only OpenedBeerKegFragment may
 * extend it, since the inject calls cast this to that type. On the first onAttach it lazily builds
 * a FragmentComponentManager, casts the resulting component to
 * OpenedBeerKegFragment_GeneratedInjector and injects the fragment. getContext and
 * onGetLayoutInflater hand out Hilt context wrappers, so views and lookups resolve through the
 * fragment component. View models come from a Hilt-aware default factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg;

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

public abstract class Hilt_OpenedBeerKegFragment extends Fragment implements GeneratedComponentManagerHolder
{

    /**
     * Built once from the host context by ensureContextWrapper and then reused; onAttach also
     * reads it to detect reattachment to another activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; it is
     * false until the wrapper exists, so getContext returns null before the first attach.
     */
    public boolean contextFixEnabled;

    /**
     * volatile so that the double-checked read in generatedComponent() sees a fully built manager and never a
     * half-built one.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Stops a second injection when both onAttach overloads run or the fragment attaches again.
     */
    public boolean injected = false;

    public Hilt_OpenedBeerKegFragment()
    {
        super();
    }

    public Hilt_OpenedBeerKegFragment(int contentLayoutId)
    {
        super(contentLayoutId);
    }

    public final void ensureContextWrapper()
    {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false this returns null; with the flag true the
        // wrapper built earlier keeps being returned after the host context is gone.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment kept across activities would still hold a wrapper around the old activity, so
        // this state check fails in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before the inject call, so a later attach does not inject again even
            // if this one throws.
            injected = true;
            ((OpenedBeerKegFragment_GeneratedInjector) generatedComponent()).injectOpenedBeerKegFragment((OpenedBeerKegFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OpenedBeerKegFragment_GeneratedInjector) generatedComponent()).injectOpenedBeerKegFragment((OpenedBeerKegFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps the inflater's context, so views this fragment inflates can reach the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager using double-checked locking
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
