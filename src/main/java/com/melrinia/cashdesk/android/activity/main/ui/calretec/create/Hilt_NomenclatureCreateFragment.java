/*
 * Base fragment that wires Hilt injection into NomenclatureCreateFragment. On attach it wraps the
 * host context and lazily builds one FragmentComponentManager per instance. It then injects the
 * fragment once through NomenclatureCreateFragment_GeneratedInjector. getContext and the layout
 * inflater both hand out a wrapped context, so code below the fragment resolves the fragment's
 * component. The default ViewModel factory is wrapped so Hilt ViewModels can be created.
 * contextWrapper and injected are set on first attach and then kept for the fragment's life.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create;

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

public abstract class Hilt_NomenclatureCreateFragment extends Fragment
        implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean hasContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_NomenclatureCreateFragment() {
        super();
    }

    public Hilt_NomenclatureCreateFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    /**
     * Builds the wrapper only once, and later attaches reuse it. hasContextFix is read from the
     * same super context at that moment, and it later decides whether getContext may return the
     * wrapper after detach.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists. The
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // A fragment attached to a new activity would still hold the old wrapper. The check fails
        // in that case instead of injecting against the wrong activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag makes injection run once, even if both onAttach overloads run or the
        // fragment is attached again. The casts require this object to be a
        // NomenclatureCreateFragment.
        if (!injected) {
            injected = true;

            ((NomenclatureCreateFragment_GeneratedInjector) generatedComponent())
                    .injectNomenclatureCreateFragment((NomenclatureCreateFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;

            ((NomenclatureCreateFragment_GeneratedInjector) generatedComponent())
                    .injectNomenclatureCreateFragment((NomenclatureCreateFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a context wrapper so that views inflated by this fragment see
        // the fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));

    }


    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null. That null is passed through unless
        // hasContextFix is true, in which case the kept wrapper is returned.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation for this fragment through Hilt, passing the super factory as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


}
