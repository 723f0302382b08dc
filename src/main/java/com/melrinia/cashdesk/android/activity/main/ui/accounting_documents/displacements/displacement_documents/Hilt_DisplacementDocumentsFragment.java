package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents;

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

/**
 * Base class that gives DisplacementDocumentsFragment Hilt injection. It lazily builds one
 * FragmentComponentManager per fragment and injects the fragment once, on whichever onAttach
 * overload runs first. It also wraps the host context so that getContext and layout inflation
 * return a context tied to the fragment's component. It replaces the default view model factory so
 * Hilt can build view models. The context wrapper is created from super.getContext(), so it is
 * only valid once the fragment is attached.
 */
public abstract class Hilt_DisplacementDocumentsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean contextFixEnabled;

    /**
     * Volatile so the unlocked null check in componentManager sees a manager that another thread
     * fully published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads so injection happens once even when both are called for
     * the same attach.
     */
    public boolean injected = false;

    public Hilt_DisplacementDocumentsFragment() {
    }

    public Hilt_DisplacementDocumentsFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Context getContext() {
        // Before attachment there is no context to wrap unless the context fix flag says otherwise.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        // Callers get the wrapper, not the raw host context, so lookups through it reach the
        // fragment's component.
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are built once and reused; later calls do nothing, even after a
        // new attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built from, because the wrapper and injected members would belong to the old one.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only once per instance.
        if (!injected) {
            // The flag is set before injecting, so a nested or repeated attach call does not
            // inject a second time.
            injected = true;
            ((DisplacementDocumentsFragment_GeneratedInjector) generatedComponent()).injectDisplacementDocumentsFragment((DisplacementDocumentsFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject only once per instance.
        if (!injected) {
            injected = true;
            ((DisplacementDocumentsFragment_GeneratedInjector) generatedComponent()).injectDisplacementDocumentsFragment((DisplacementDocumentsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default so view models with Hilt bindings are created through Hilt
        // and others fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper context, so views inflated by this fragment can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
