/*
 * Injects NotificationsListFragment through Hilt when it attaches: it wraps the host context,
 * lazily builds a per-fragment component manager, and calls the generated injector at most once
 * per instance. The wrapped context is what getContext and the layout inflater hand out, so code
 * using them sees the wrapper instead of the raw host context. The component manager uses
 * double-checked locking, while the wrapper and the injected flag are plain fields set during
 * attach. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list;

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

public abstract class Hilt_NotificationsListFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Stores the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base
     * context, and getContext reads it when the base context is null.
     */
    public boolean contextWrapperFixApplied;

    /**
     * Marked volatile so the unlocked first check in componentManager sees a fully built manager,
     * while the second check under the lock stops two threads that both saw null from each
     * building one.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so whichever onAttach overload gets there first injects and
     * every later attach skips the block.
     */
    public boolean injected = false;

    public Hilt_NotificationsListFragment() {
    }

    public Hilt_NotificationsListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null unless the stored flag is true, and the flag
        // stays false until initContextWrapper has run at least once.
        if (super.getContext() == null && !this.contextWrapperFixApplied) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NotificationsListFragment_GeneratedInjector injector = (NotificationsListFragment_GeneratedInjector) generatedComponent();
            // Cast ensures this instance is the concrete fragment being injected.
            NotificationsListFragment fragment = (NotificationsListFragment) this;
            injector.injectNotificationsListFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a wrapper built from the inflater means views inflated for this fragment
        // receive the wrapped context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, the activity behind it must be the one now attaching, so
        // reattaching this fragment to a different activity fails here.
        Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NotificationsListFragment_GeneratedInjector injector = (NotificationsListFragment_GeneratedInjector) generatedComponent();
            // Cast ensures this instance is the concrete fragment being injected.
            NotificationsListFragment fragment = (NotificationsListFragment) this;
            injector.injectNotificationsListFragment(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
