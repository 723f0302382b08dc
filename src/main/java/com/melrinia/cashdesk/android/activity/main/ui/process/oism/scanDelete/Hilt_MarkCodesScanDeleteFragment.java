/*
 * Ties the scan-delete fragment into Hilt's fragment component. The first onAttach wraps the host
 * context and lazily creates one FragmentComponentManager. It then injects the fragment once
 * through the MarkCodesScanDeleteFragment_GeneratedInjector entry point. After that, getContext()
 * and the layout inflater hand out the wrapped context, and view models come from a factory that
 * wraps the default one. Injection casts this instance to MarkCodesScanDeleteFragment, so any
 * other subclass fails on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.base.ScanFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MarkCodesScanDeleteFragment extends ScanFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper from the attached base context; this class never replaces
     * it afterwards.
     */
    public ContextWrapper contextWrapper;
    // True when Hilt's getContext() fix is disabled: the wrapper is then returned even without a base context
    public boolean contextWrapperFixed;
    /**
     * volatile so that a thread reading a non-null manager outside the lock sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run for a single attach, and this flag keeps the second from
     * injecting again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips locking once the manager exists; the check inside the lock
        // stops two racing threads from each creating one.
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
        // The flag is false until a wrapper has been built, so a fragment that was never attached
        // returns null. If the fix is disabled, the old wrapper is still returned after detach.
        if (super.getContext() == null && !contextWrapperFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reached only while the wrapper is null; both onAttach overloads call this after
            // super.onAttach, so the base context is already set.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The fragment component is cast to this fragment's entry-point interface, which performs
        // the injection.
        if (!injected) {
            injected = true;
            ((MarkCodesScanDeleteFragment_GeneratedInjector) generatedComponent())
                    .injectMarkCodesScanDeleteFragment((MarkCodesScanDeleteFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around the fragment instead of
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to this same activity. A fragment kept
        // across an activity recreation fails this check with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MarkCodesScanDeleteFragment_GeneratedInjector) generatedComponent())
                    .injectMarkCodesScanDeleteFragment((MarkCodesScanDeleteFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
