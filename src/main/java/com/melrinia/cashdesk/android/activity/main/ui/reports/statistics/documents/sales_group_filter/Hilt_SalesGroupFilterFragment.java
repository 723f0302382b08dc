/*
 * Hooks SalesGroupFilterFragment into Hilt. On attach it wraps the fragment's context, builds the
 * fragment component on demand, and injects the concrete fragment the first time. Either onAttach
 * overload calls ensureContextWrapper first. Then, guarded by the injected flag, it fetches the
 * component through componentManager and casts it to the injector interface. After that,
 * getContext, onGetLayoutInflater and the default ViewModel factory hand out the wrapped context
 * or Hilt-aware objects instead of the plain ones, so anything the fragment creates can reach its
 * bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter;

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

public abstract class Hilt_SalesGroupFilterFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapped context returned by getContext. It is null until ensureContextWrapper first runs and
     * is never cleared in this class.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked null check in componentManager sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read by getContext: when it is false and the framework context is null, getContext returns
     * null instead of the cached wrapper.
     */
    public boolean hasContextFix;
    /**
     * Shared by both onAttach overloads, so the injector runs at most once per instance even if
     * the fragment is attached again.
     */
    public boolean injected = false;
    /**
     * Used only to make the lazy creation of componentManager happen once.
     */
    public final Object componentLock = new Object();

    public Hilt_SalesGroupFilterFragment() {
    }

    /**
     * Passes the layout id on to Fragment so the superclass inflates it as the content view.
     */
    public Hilt_SalesGroupFilterFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper from the framework context on the first call only and records the flag at
     * the same moment; later calls do nothing.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach the framework context is null. With the flag false this returns
        // null; with it true, the existing wrapper keeps being returned.
        if (super.getContext() == null && !this.hasContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so ViewModels requested without an explicit
        // factory are built through Hilt for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the framework inflater with a fresh wrapper, so views the fragment
        // inflates get a context tied to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the message below if the existing wrapper belongs to a different activity
        // than the one now attaching. The first attach always passes because the wrapper is still
        // null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // On re-attach, injection is skipped and the fields set on the first attach stay as they
        // are.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast works because the injector interface is installed in the fragment component.
        SalesGroupFilterFragment_GeneratedInjector injector = (SalesGroupFilterFragment_GeneratedInjector) generatedComponent();
        // Fails early if this is not the concrete fragment the injector was generated for
        SalesGroupFilterFragment fragment = (SalesGroupFilterFragment) this;
        injector.injectSalesGroupFilterFragment(fragment);
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one skips the same-activity check and only ensures
        // the wrapper exists before injecting once.
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SalesGroupFilterFragment_GeneratedInjector injector = (SalesGroupFilterFragment_GeneratedInjector) generatedComponent();
        // Fails early if this is not the concrete fragment the injector was generated for
        SalesGroupFilterFragment fragment = (SalesGroupFilterFragment) this;
        injector.injectSalesGroupFilterFragment(fragment);
    }
}
