/*
 * Base class for TerminalsFragment that connects it to Hilt. On first attach it wraps the host
 * context, builds a FragmentComponentManager when first needed, and injects the fragment through
 * the component cast to TerminalsFragment_GeneratedInjector. getContext returns the wrapper made
 * by ensureContextWrapper, and the layout inflater is cloned around a wrapper, so views and
 * lookups reach the fragment's component. The injected flag and the build-once wrapper stop the
 * two onAttach overloads from repeating each other's work.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals;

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

public abstract class Hilt_TerminalsFragment extends Fragment implements GeneratedComponentManagerHolder {

    public Hilt_TerminalsFragment() {
        super();
    }

    public Hilt_TerminalsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper contextWrapper;

    /**
     * Set from the flag call only when the wrapper is first made. While true, getContext keeps
     * handing out the old wrapper after the fragment is detached.
     */
    public boolean needsContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Never reset, so each instance is injected at most once, even across detach and reattach.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first wrap the flag field is still false, so a detached fragment reads null
        // here. After wrapping, null is returned only if the flag call gave false.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // AndroidX's Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity. The overload below therefore usually runs first and does the injection, and
        // the flag then skips it here.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {

            injected = true;
            TerminalsFragment_GeneratedInjector injector = (TerminalsFragment_GeneratedInjector) generatedComponent();
            // This cast throws ClassCastException unless the concrete instance is a
            // TerminalsFragment.
            TerminalsFragment fragment = (TerminalsFragment) this;
            injector.injectTerminalsFragment(fragment);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never cleared, so a fragment reattached to a different activity fails
        // this check with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {

            injected = true;
            TerminalsFragment_GeneratedInjector injector = (TerminalsFragment_GeneratedInjector) generatedComponent();
            TerminalsFragment fragment = (TerminalsFragment) this;
            injector.injectTerminalsFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the field is set, the volatile read skips the lock. The
        // second check inside the lock stops two threads from each building a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's normal factory so that ViewModelProvider lookups go through Hilt's
        // factory first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a fresh wrapper, so views inflated from it get a
        // context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
