/*
 * Base class for a fragment that gets its dependencies from Hilt. It wraps the host context so
 * lookups resolve through the fragment component, and it injects the concrete UtmFragment once, on
 * the first attach. Both onAttach overloads build the context wrapper before they inject. The
 * component manager is created lazily under a lock, so every caller gets the same instance. Views
 * inflated by the fragment get a context tied to this fragment, and view models come from Hilt's
 * fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm;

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

public abstract class Hilt_UtmFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by ensureContextWrapper and kept afterwards; a later onAttach compares the
     * activity behind it with the new one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built;
     * while true, getContext keeps returning the wrapper after the base context becomes null.
     */
    public boolean contextFixApplied;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Whichever onAttach overload runs first injects; this flag makes any later call skip
     * injection.
     */
    public boolean injected = false;

    public Hilt_UtmFragment() {
    }

    public Hilt_UtmFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call creates the wrapper and reads the flag, so both reflect the base context
     * at that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached and the flag is false, this returns null as a plain fragment would,
        // instead of the stored wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails here while the wrapper built for the first
        // one is still held.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UtmFragment_GeneratedInjector) generatedComponent())
                    .injectUtmFragment((UtmFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UtmFragment_GeneratedInjector) generatedComponent())
                    .injectUtmFragment((UtmFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the field is set the lock is skipped, and the recheck
        // inside stops two threads from each creating a manager.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inf = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper for this fragment, so views it inflates see that
        // wrapped context.
        return inf.cloneInContext(FragmentComponentManager.createContextWrapper(inf, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
