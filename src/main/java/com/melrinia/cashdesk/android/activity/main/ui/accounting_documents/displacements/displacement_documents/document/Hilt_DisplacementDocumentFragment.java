/*
 * Makes the displacement document fragment injectable by Hilt. On the first attach it wraps the
 * host context, lazily builds one FragmentComponentManager, and casts that manager's component to
 * DisplacementDocumentFragment_GeneratedInjector to inject the subclass. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so the fragment's code and its inflated views
 * reach the same component. The wrapper, the context-fix flag and the injected flag are each set
 * once and reused on later attaches.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document;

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

public abstract class Hilt_DisplacementDocumentFragment extends Fragment
        implements GeneratedComponentManagerHolder {
    /**
     * Read outside the lock in componentManager(); volatile makes a manager created on one thread
     * visible to the others.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean usesContextFix;

    /**
     * Only the first call, made while the wrapper is still null, does any work, so the wrapper and
     * the flag stay tied to the first context seen. It needs super.getContext() to be non-null,
     * which is why both onAttach methods call super first.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two racing threads from building two managers.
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
    public final Context getContext() {
        // usesContextFix is only assigned inside initContextWrapper, so before the first attach it
        // is false and this returns null. Once the flag has been read as true, the stored wrapper
        // keeps being returned even after the host context is gone.
        if (super.getContext() == null && !usesContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    // Ensures the fragment is injected only once.
    public boolean injected = false;

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DisplacementDocumentFragment_GeneratedInjector) generatedComponent()).injectDisplacementDocumentFragment((DisplacementDocumentFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws with the message below if a wrapper from an earlier attach belongs to a different
        // activity than the one attaching now.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                " should not be retained.");
        initContextWrapper();
        // Whichever onAttach overload runs first performs the injection, and the flag stops the
        // other overload from repeating it.
        if (!injected) {
            injected = true;
            ((DisplacementDocumentFragment_GeneratedInjector) generatedComponent()).injectDisplacementDocumentFragment((DisplacementDocumentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapped context lets views inflated through it reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_DisplacementDocumentFragment() {}

    public Hilt_DisplacementDocumentFragment(int contentLayoutId) {
        // Fragment(int) inflates this layout as the fragment's view.
        super(contentLayoutId);
    }
}
