/*
 * Gives RelatedGoodsFragment its Hilt wiring: a lazily built FragmentComponentManager, a wrapped
 * Context, a ViewModel factory and one-time member injection. Each onAttach overload first makes
 * sure the Context wrapper exists. On the first attach only, it then casts the component to
 * RelatedGoodsFragment_GeneratedInjector and injects this object, which therefore must be a
 * RelatedGoodsFragment. getContext and onGetLayoutInflater hand out wrapped contexts so lookups go
 * through the fragment's component. The wrapper and the injected flag are kept across attaches,
 * and onAttach(Activity) rejects reattachment to a different activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related;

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

public abstract class Hilt_RelatedGoodsFragment<VB extends ViewBinding>
        extends BaseFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile with double-checked locking on componentLock, so concurrent callers of
     * componentManager() all see one fully built instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    /**
     * Set from the FragmentGetContextFix flag when the wrapper is first built; when true,
     * getContext keeps returning the wrapper even after the base context has gone null.
     */
    public boolean contextFixApplied;

    /**
     * Guards injection so a second onAttach call does not inject the members again.
     */
    public boolean injected = false;

    /**
     * inflateFrom and hideSupportBar pass unchanged to BaseFragment.
     */
    public Hilt_RelatedGoodsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflateFrom, boolean hideSupportBar) {
        super(inflateFrom, hideSupportBar);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
    public final Context getContext() {
        // Returns null while detached, unless the flag recorded at first wrap says to keep
        // returning the old wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Wraps only once; later calls keep the first wrapper even if the base context changes, which
     * is why onAttach(Activity) checks that the activity still matches.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast holds only when the component was built for RelatedGoodsFragment; the next
            // line likewise requires this object to be that subclass.
            RelatedGoodsFragment_GeneratedInjector injector = (RelatedGoodsFragment_GeneratedInjector) generatedComponent();
            RelatedGoodsFragment fragment = (RelatedGoodsFragment) this;
            injector.injectRelatedGoodsFragment(fragment);
        }
    }

    /**
     * Returns an inflater whose context is wrapped in the fragment's component context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's settings while swapping in the component-wrapped
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an earlier attach wrapped a different activity, since
        // the kept wrapper would still point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RelatedGoodsFragment_GeneratedInjector injector = (RelatedGoodsFragment_GeneratedInjector) generatedComponent();
            RelatedGoodsFragment fragment = (RelatedGoodsFragment) this;
            injector.injectRelatedGoodsFragment(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory the base class supplies, so ViewModels for this fragment can be
        // resolved through the Hilt component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
