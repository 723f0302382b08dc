/*
 * Wraps the fragment's context in a Hilt context wrapper, injects the ListBeerKegOpeningFragment
 * subclass through the component from generatedComponent(), and sends layout inflation and default
 * view-model creation through Hilt. Attach drives the flow: either onAttach overload creates the
 * wrapper through ensureContextWrapper, then casts the component to the injector interface and
 * injects. The component manager is created lazily and can be read from any thread. The
 * contextWrapper, contextWrapperFixed and injected fields are plain fields set during attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg;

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

public abstract class Hilt_ListBeerKegOpeningFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by ensureContextWrapper and reused after that; getContext returns it instead of
     * the base context.
     */
    public ContextWrapper contextWrapper;
    public boolean contextWrapperFixed;
    public volatile FragmentComponentManager componentManager;
    /**
     * Held as the monitor for the lazy creation in componentManager().
     */
    public final Object componentManagerLock = new Object();
    /**
     * AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the
     * fragment, so both overloads can run for one attach; this flag keeps injection to a single
     * pass.
     */
    public boolean injected = false;

    public Hilt_ListBeerKegOpeningFragment() {
    }

    public Hilt_ListBeerKegOpeningFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must belong to the same activity; a fragment
        // reattached to a different activity fails this check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ListBeerKegOpeningFragment_GeneratedInjector injector = (ListBeerKegOpeningFragment_GeneratedInjector) generatedComponent();
            // The cast throws ClassCastException if any class other than
            // ListBeerKegOpeningFragment extends this base.
            ListBeerKegOpeningFragment fragment = (ListBeerKegOpeningFragment) this;
            injector.injectListBeerKegOpeningFragment(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ListBeerKegOpeningFragment_GeneratedInjector injector = (ListBeerKegOpeningFragment_GeneratedInjector) generatedComponent();
            ListBeerKegOpeningFragment fragment = (ListBeerKegOpeningFragment) this;
            injector.injectListBeerKegOpeningFragment(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper bound to the fragment instead of
        // the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context once, together with the wrapper; getContext uses it to
            // decide what to return once the base context is gone.
            this.contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When the base context is null and the flag is false, null is returned, as the plain
        // Fragment would return; when the flag is true, the earlier wrapper is returned instead.
        if (super.getContext() == null && !this.contextWrapperFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default, so this fragment's view models can be built
        // from Hilt bindings, with the given default as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
