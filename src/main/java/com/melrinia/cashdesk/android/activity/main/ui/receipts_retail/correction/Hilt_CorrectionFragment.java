/*
 * Base class that connects the correction fragment to Hilt's fragment component. It builds the
 * component manager lazily under a lock and wraps the fragment's context and layout inflater
 * around that manager. It injects the fragment at most once, from whichever onAttach overload runs
 * first. Unlike the retail receipts base, it extends Fragment directly and offers a no-argument
 * constructor and one taking a content layout id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction;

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

public abstract class Hilt_CorrectionFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixApplied;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_CorrectionFragment() {
    }

    /**
     * Passes the layout resource id to Fragment so the view is inflated from that layout.
     */
    public Hilt_CorrectionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first null check skips locking once the manager is built; the second, under the
        // lock, keeps two racing threads from creating separate managers.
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
        // Returns null while detached, unless contextFixApplied is set; in that case the wrapper
        // kept from the earlier attach is returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so a repeat attach through either overload does not
        // inject again.
        if (!injected) {
            injected = true;
            // The cast of this needs the runtime class to be CorrectionFragment, or it throws
            // ClassCastException.
            CorrectionFragment_GeneratedInjector injector = (CorrectionFragment_GeneratedInjector) generatedComponent();
            injector.injectCorrectionFragment((CorrectionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper exists from an earlier attach, it must belong to the same activity;
        // otherwise checkState fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            CorrectionFragment_GeneratedInjector injector = (CorrectionFragment_GeneratedInjector) generatedComponent();
            injector.injectCorrectionFragment((CorrectionFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
