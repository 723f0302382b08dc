/*
 * Generic base that BluetoothScannerFragment extends on top of BaseFragment<VB> so Hilt can inject
 * it. A FragmentComponentManager is built lazily under a lock, and the host context and layout
 * inflater are replaced by wrappers tied to this fragment. The first onAttach of either overload
 * casts the generated component to BluetoothScannerFragment_GeneratedInjector and injects the
 * fragment. The contextWrapper and injected fields limit wrapping and injection to one pass per
 * instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.models.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_BluetoothScannerFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean usesContextFix;
    /**
     * The field is volatile, so a manager published under componentManagerLock is seen fully built
     * by threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Passes the binding inflater and the hideSupportBar flag straight to BaseFragment. This class
     * declares no no-argument constructor.
     */
    public Hilt_BluetoothScannerFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate, boolean hideSupportBar) { super(inflate, hideSupportBar);}

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The null check is repeated inside the lock because two threads can both pass the
                // outer check. Only the first to enter builds the manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    // Lazily wraps the host context so fragment-scoped bindings can be resolved.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper. getContext relies on it when the
            // fragment no longer has a host context.
            usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false. In every other
        // case it returns the single cached wrapper.
        if (super.getContext() == null && !usesContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the base inflater's configuration, but its context becomes a wrapper
        // around this fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to the same activity passed now, so
        // reuse across activities fails this check.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // The flag is set first, so whichever onAttach overload runs second skips injection.
            injected = true;
            BluetoothScannerFragment_GeneratedInjector injector = (BluetoothScannerFragment_GeneratedInjector) generatedComponent();
            // The cast succeeds only if this object is a BluetoothScannerFragment. Any other
            // subclass fails here with ClassCastException.
            BluetoothScannerFragment fragment = (BluetoothScannerFragment) this;
            injector.injectBluetoothScannerFragment(fragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BluetoothScannerFragment_GeneratedInjector injector = (BluetoothScannerFragment_GeneratedInjector) generatedComponent();
            BluetoothScannerFragment fragment = (BluetoothScannerFragment) this;
            injector.injectBluetoothScannerFragment(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed to Hilt's fragment factory as the one it falls
        // back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
