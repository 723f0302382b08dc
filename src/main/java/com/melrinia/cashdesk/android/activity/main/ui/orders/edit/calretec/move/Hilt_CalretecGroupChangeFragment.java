/*
 * Base class that connects CalretecGroupChangeFragment to Hilt. On attach it builds a context
 * wrapper tied to the fragment once, checks that a reattach uses the same activity, and injects
 * the fragment once through a lazily built FragmentComponentManager. getContext and the layout
 * inflater hand out that wrapper, and the default ViewModel factory is routed through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move;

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

public abstract class Hilt_CalretecGroupChangeFragment extends Fragment
        implements GeneratedComponentManagerHolder {

    /**
     * Created lazily by componentManager(). It is volatile so that the unlocked null check there
     * sees a fully built manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();
    /**
     * Set just before the first injection, so whichever onAttach overload runs first injects and
     * every later attach skips it.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    public boolean contextFixEnabled;

    public Hilt_CalretecGroupChangeFragment() {
    }

    public Hilt_CalretecGroupChangeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Return null based on Fragment.getContext() when detached.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        // Reaching here means a host context exists or the flag is set, so the wrapper is built if
        // needed and then returned.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt context wrapper, so views inflated for this fragment
        // reach the fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the Hilt context wrapper around the fragment's context once.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            //noinspection deprecation
            Context context = super.getContext();
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Reads the field before initContextWrapper runs, so on a first attach it is null and the
        // check passes.
        ContextWrapper contextWrapper = this.contextWrapper;

        // A fragment attached again must stay with the same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CalretecGroupChangeFragment_GeneratedInjector) generatedComponent())
                    .injectCalretecGroupChangeFragment((CalretecGroupChangeFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // When the fragment is attached to an activity, super.onAttach(context) calls the
        // onAttach(Activity) override, which injects first. This check then keeps injection from
        // running a second time.
        if (!injected) {
            injected = true;
            ((CalretecGroupChangeFragment_GeneratedInjector) generatedComponent())
                    .injectCalretecGroupChangeFragment((CalretecGroupChangeFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the stock factory to Hilt, which returns the factory this fragment uses for its
        // ViewModels by default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
