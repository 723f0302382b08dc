/*
 * Base class for the refund dialog fragment that connects it to Hilt. On attach it wraps the host
 * context, lazily builds a FragmentComponentManager and injects the subclass through
 * ValvotraOrderRefundDialogFragment_GeneratedInjector once per instance. getContext returns the
 * same wrapper, and the layout inflater is cloned onto a wrapped context, so context reads and
 * inflated views see Hilt's context. View models from the default factory go through Hilt's
 * fragment factory, which falls back to the platform default. createContextWrapper needs an
 * attached fragment, because it reads super.getContext().
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ValvotraOrderRefundDialogFragment extends DialogFragment
        implements GeneratedComponentManagerHolder {
    public Hilt_ValvotraOrderRefundDialogFragment() {
    }

    public Hilt_ValvotraOrderRefundDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Created on the first attach and then reused; onAttach(Activity) checks it against the new
     * activity, and a non-null value means the wrapper already exists.
     */
    public ContextWrapper contextWrapper;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context at the time
     * the wrapper was made; getContext reads it to decide whether to return null once the base
     * context is gone.
     */
    public boolean contextFixApplied;

    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach both the base context and the flag are unset, so this returns
        // null. After detach it returns null only when the flag is false; otherwise it returns the
        // wrapper from the earlier attach.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while the manager is still null, and
            // the second check stops two threads from each building one.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on a first attach or on a re-attach to the same activity. Attaching to a
        // different activity fails here, because the kept wrapper still points at the old
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        // Both onAttach overloads can run for a single attach; the flag keeps injection to one
        // call per fragment instance.
        if (!injected) {
            injected = true;
            ValvotraOrderRefundDialogFragment_GeneratedInjector injector = (ValvotraOrderRefundDialogFragment_GeneratedInjector) generatedComponent();
            ValvotraOrderRefundDialogFragment fragment = (ValvotraOrderRefundDialogFragment) this;
            injector.injectValvotraOrderRefundDialogFragment(fragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        if (!injected) {
            injected = true;
            ValvotraOrderRefundDialogFragment_GeneratedInjector injector = (ValvotraOrderRefundDialogFragment_GeneratedInjector) generatedComponent();
            ValvotraOrderRefundDialogFragment fragment = (ValvotraOrderRefundDialogFragment) this;
            injector.injectValvotraOrderRefundDialogFragment(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
