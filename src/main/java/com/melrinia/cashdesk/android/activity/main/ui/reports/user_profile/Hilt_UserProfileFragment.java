/*
 * Base class for UserProfileFragment that connects it to Hilt. It lazily creates a
 * FragmentComponentManager and injects the fragment once, on first attach. It also substitutes a
 * Hilt-aware context, layout inflater and ViewModel factory. On attach, initContext builds the
 * context wrapper, then the component is cast to UserProfileFragment_GeneratedInjector and
 * injectUserProfileFragment runs. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * lookups from the fragment and its views reach its component. The injected flag limits injection
 * to one run even when onAttach is called more than once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile;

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

public abstract class Hilt_UserProfileFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to every thread that reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_UserProfileFragment() {
        super();
    }

    public Hilt_UserProfileFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // The wrapper is built only once from the first base context. Later calls keep it,
            // which is why onAttach(Activity) compares it against the new activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
        // With no base context (not yet attached, or detached), this returns null unless
        // contextFixApplied is true. In that case it returns the wrapper kept from the earlier
        // attach.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Set before injecting, so a second onAttach call, such as through the Activity overload,
        // does not inject the fragment again.
        if (!injected) {
            injected = true;
            ((UserProfileFragment_GeneratedInjector) generatedComponent()).injectUserProfileFragment((UserProfileFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment reattached to a different activity would still hold a wrapper for the old
        // one. This check throws IllegalStateException in that case.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((UserProfileFragment_GeneratedInjector) generatedComponent()).injectUserProfileFragment((UserProfileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapped context, so views inflated for this fragment can
        // resolve the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
