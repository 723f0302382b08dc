/*
 * Hilt base for AddTerminalFragment. Attaching wraps the host context once, creates a
 * FragmentComponentManager on demand, and injects the fragment through the component cast to
 * AddTerminalFragment_GeneratedInjector. getContext and the cloned layout inflater both hand out a
 * Hilt wrapper instead of the raw host context, so anything inflated or looked up from the
 * fragment reaches its component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add;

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

public abstract class Hilt_AddTerminalFragment extends Fragment implements GeneratedComponentManagerHolder {

    public Hilt_AddTerminalFragment() {
        super();
    }

    public Hilt_AddTerminalFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Created on the first ensureContextWrapper call and kept for the life of the instance.
     */
    public ContextWrapper contextWrapper;

    public boolean needsContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards against a second injection when both onAttach overloads run, or on a later reattach.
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
        // Returns null while detached, unless the wrapper exists and the flag call returned true.
        // In that case the earlier wrapper is returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // By this point super.onAttach has normally routed through onAttach(Activity), which has
        // already injected, so the flag makes this branch a no-op.
        ensureContextWrapper();
        if (!injected) {

            // Set before injecting, so if the injector throws, the flag stays true and the
            // injection is not retried on a later attach.
            injected = true;
            ((AddTerminalFragment_GeneratedInjector) generatedComponent()).injectAddTerminalFragment((AddTerminalFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the activity behind the existing wrapper with the new one. A different activity
        // means the fragment outlived its host, and checkState throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {

            injected = true;
            ((AddTerminalFragment_GeneratedInjector) generatedComponent()).injectAddTerminalFragment((AddTerminalFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazy, thread-safe creation: only the first caller past both null checks builds the
        // manager, and the volatile write publishes it to other threads.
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
        // Hands ViewModelProvider a factory that Hilt builds around the fragment's default one, so
        // view models get their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new wrapper, so views inflated from it can reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
