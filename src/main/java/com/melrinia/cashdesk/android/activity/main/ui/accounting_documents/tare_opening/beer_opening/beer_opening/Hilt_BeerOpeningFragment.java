/*
 * Base fragment that connects BeerOpeningFragment to Hilt; the inject calls cast this to
 * BeerOpeningFragment, so only that class may extend it. On first attach, either onAttach overload
 * builds the context wrapper and injects the fragment through the lazily built component manager.
 * The injected flag keeps the two overloads from injecting twice. getContext, the layout inflater
 * and the view model factory all route through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening;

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

public abstract class Hilt_BeerOpeningFragment extends Fragment implements GeneratedComponentManagerHolder
{

	/**
	 * Wrapper around the host context, created once by ensureContextWrapper; getContext returns
	 * it, and onAttach checks it still belongs to the attaching activity.
	 */
	public ContextWrapper contextWrapper;

	/**
	 * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled, set together with the
	 * wrapper; until then it is false, so getContext returns null before the first attach.
	 */
	public boolean contextFixEnabled;

	/**
	 * volatile makes the unlocked first check in generatedComponent() safe to rely on.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_BeerOpeningFragment()
	{
		super();
	}

	public Hilt_BeerOpeningFragment(int contentLayoutId)
	{
		super(contentLayoutId);
	}

	public final void ensureContextWrapper()
	{
		// Only the first call builds the wrapper; later calls keep it even if the host context has
		// changed.
		if ( contextWrapper == null ) {
			contextWrapper = FragmentComponentManager.createContextWrapper( super.getContext() , this );
			contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() );
		}
	}

	@Override
	public final Context getContext()
	{
		// Null is returned only when there is no host context and the flag is false; otherwise the
		// existing wrapper is returned, even after detach.
		if ( super.getContext() == null && !contextFixEnabled ) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	@CallSuper
	@MainThread
	public final void onAttach(Activity activity)
	{
		super.onAttach( activity );
		ContextWrapper contextWrapper = this.contextWrapper;
		// If a kept fragment attaches to a different activity, the wrapper still points at the old
		// one and this state check fails.
		Preconditions.checkState( contextWrapper == null || FragmentComponentManager.findActivity( contextWrapper ) == activity ,"onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
		ensureContextWrapper();
		if ( !injected ) {
			// Set before injecting, so no later attach retries injection even if this call throws.
			injected = true;
			( (BeerOpeningFragment_GeneratedInjector) generatedComponent() ).injectBeerOpeningFragment((BeerOpeningFragment) this);
		}
	}

	@Override
	@CallSuper
	public final void onAttach(Context context)
	{
		super.onAttach( context );
		ensureContextWrapper();
		if ( !injected ) {
			injected = true;
			( (BeerOpeningFragment_GeneratedInjector) generatedComponent() ).injectBeerOpeningFragment((BeerOpeningFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater inflater = super.onGetLayoutInflater( savedInstanceState );
		// The clone uses a Hilt wrapper around the inflater's context so inflated views can reach
		// the fragment component.
		return inflater.cloneInContext( FragmentComponentManager.createContextWrapper( inflater , this ) );
	}

	// Lazily creates the component manager using double-checked locking
	@Override
	public final Object generatedComponent()
	{
	return componentManager().generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager() {
		if ( componentManager == null ) {
			synchronized ( componentLock ) {
				if ( componentManager == null ) {
					// The manager is built from this fragment and at most once per instance, since
					// both checks happen under componentLock.
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		// The default factory passed here is used by the Hilt factory for view models that Hilt
		// does not supply.
		return DefaultViewModelFactories.getFragmentFactory( this , super.getDefaultViewModelProviderFactory() );
	}
}
