/*
 * Hooks NewUpdFragment into Hilt: attaching wraps the host context, fetches the fragment component
 * from a lazily created FragmentComponentManager, casts it to NewUpdFragment_GeneratedInjector and
 * injects the subclass a single time. getContext and onGetLayoutInflater expose that wrapper
 * rather than the host context, and view model creation goes through Hilt's
 * DefaultViewModelFactories with the superclass factory passed along.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd;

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

public abstract class Hilt_NewUpdFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on first attach or first getContext call and reused from then on; no method here
     * clears it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Stores the FragmentGetContextFix disabled flag, read only when the wrapper is first made;
     * false until then.
     */
    public boolean contextFixApplied;
    /**
     * Volatile so a thread taking the unlocked path in componentManager sees a manager fully built
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes injection happen once although both onAttach overloads attempt it.
     */
    public boolean injected = false;

    public Hilt_NewUpdFragment() {
        super();
    }

    public Hilt_NewUpdFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first check avoids locking once the manager exists, the
        // second stops two threads racing past it from both creating one.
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
        // Gives null while detached unless the flag was true when the wrapper was made; in that
        // case the cached wrapper comes back.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NewUpdFragment_GeneratedInjector injector = (NewUpdFragment_GeneratedInjector) this.generatedComponent();
            NewUpdFragment fragment = (NewUpdFragment) this;
            injector.injectNewUpdFragment(fragment);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A later attach to another activity fails here, since the existing wrapper still refers
        // to the first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NewUpdFragment_GeneratedInjector injector = (NewUpdFragment_GeneratedInjector) this.generatedComponent();
            NewUpdFragment fragment = (NewUpdFragment) this;
            injector.injectNewUpdFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper bound to this fragment, so views it inflates can reach the
        // fragment's component.
        return superInflater.cloneInContext((Context) (FragmentComponentManager.createContextWrapper(superInflater, this)));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
