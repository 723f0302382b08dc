/*
 * Wires NewUpdsFragment into Hilt: on attach it wraps the host context, gets the fragment
 * component from a lazily built FragmentComponentManager, casts it to
 * NewUpdsFragment_GeneratedInjector and injects the subclass once. getContext and
 * onGetLayoutInflater hand out that wrapper instead of the raw host context, and the default view
 * model factory is routed through Hilt's DefaultViewModelFactories.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds;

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

public abstract class Hilt_NewUpdsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first attach or first getContext call and reused afterwards; nothing here resets it
     * to null.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix disabled flag, read only when the wrapper is first built;
     * false before that.
     */
    public boolean contextFixApplied;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built instance once
     * another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run even though both onAttach overloads attempt it.
     */
    public boolean injected = false;

    public Hilt_NewUpdsFragment() {
        super();
    }

    public Hilt_NewUpdsFragment(int contentLayoutId) {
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
        // Double-checked locking: the outer check skips the lock once the manager exists, the
        // inner one stops two racing threads from each creating one.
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
        // Returns null while detached unless the flag was true when the wrapper was built; then
        // the cached wrapper is still returned.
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
            NewUpdsFragment_GeneratedInjector injector = (NewUpdsFragment_GeneratedInjector) this.generatedComponent();
            NewUpdsFragment fragment = (NewUpdsFragment) this;
            injector.injectNewUpdsFragment(fragment);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails this check, because the existing wrapper
        // would still point at the first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NewUpdsFragment_GeneratedInjector injector = (NewUpdsFragment_GeneratedInjector) this.generatedComponent();
            NewUpdsFragment fragment = (NewUpdsFragment) this;
            injector.injectNewUpdsFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so views it inflates can
        // reach the fragment's component.
        return superInflater.cloneInContext((Context) (FragmentComponentManager.createContextWrapper(superInflater, this)));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
