/*
 * Base class that hooks a BaseDialog into Hilt: it wraps the host context, builds a
 * FragmentComponentManager on first use, and injects the SyncRefsDialog subclass through
 * SyncRefsDialog_GeneratedInjector once. The wrapped context is what getContext returns and what
 * onGetLayoutInflater clones the inflater into. The default ViewModel factory is also routed
 * through Hilt. The component manager, the context wrapper, needsContextFix and the injected flag
 * are state shared by these methods, and both onAttach overloads go through the same
 * wrap-then-inject steps.
 */
package com.melrinia.cashdesk.android.dialog.refs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.models.BaseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SyncRefsDialog
        extends BaseDialog implements GeneratedComponentManagerHolder {

    /**
     * Set once by componentManager(); volatile so a thread that reads a non-null value also sees
     * the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set to true before injecting, so whichever onAttach overload runs first injects and any
     * later call skips it.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only while it is null, and reads needsContextFix from the same base
     * context at that moment; later calls change neither field.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager;
    }

    public ContextWrapper contextWrapper;

    public boolean needsContextFix;

    @Override
    public final Context getContext() {
        // needsContextFix is set only together with contextWrapper, so when the base context is
        // gone this returns null unless the flag was recorded true, and then the existing wrapper
        // is returned.
        if (super.getContext() == null && !needsContextFix) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Relies on the component from the manager implementing the injector interface; if it
            // does not, this cast throws ClassCastException.
            SyncRefsDialog_GeneratedInjector injector = (SyncRefsDialog_GeneratedInjector) generatedComponent();
            // The cast verifies that this is the dialog being injected.
            SyncRefsDialog dialog = (SyncRefsDialog) this;
            injector.injectSyncRefsDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a Hilt wrapper around the inflater's own context, so views
        // inflated for this dialog get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper from an earlier attach points to a different activity than the one
        // now attaching; on the first attach contextWrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) ==
                        activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SyncRefsDialog_GeneratedInjector injector = (SyncRefsDialog_GeneratedInjector) generatedComponent();
            // The cast verifies that this is the dialog being injected.
            SyncRefsDialog dialog = (SyncRefsDialog) this;
            injector.injectSyncRefsDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives Hilt the superclass factory as its fallback and returns the factory Hilt builds
        // for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
