package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate;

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

/**
 * Hilt base for NomenclatureCalculateFragment: wraps the host context and injects once on attach.
 * All overrides are final, so the subclass cannot bypass them.
 */
public abstract class Hilt_NomenclatureCalculateFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Hilt context wrapper around the host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Whether this fragment has already been injected.
   */
  public boolean extraInjected = false;

  /**
   * Whether getContext() returns the wrapper even while the fragment has no host context.
   */
  public boolean contextFixApplied;

  /**
   * Lazily created component manager for this fragment.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards creation of the component manager.
   */
  public final Object componentLock = new Object();

  public Hilt_NomenclatureCalculateFragment() {
    super();
  }

  /**
   * Creates and saves a context wrapper.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // Read together with the wrapper; getContext() uses it to decide whether to return null
      // while super.getContext() is null.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return the component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking so the component manager is created only once.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Wraps the default factory so Hilt view models can be created.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_NomenclatureCalculateFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Injects this fragment once through the generated injector.
   * */
  private void extraInject(Context context) {
    // The flag is set before inject() runs, so the two onAttach overloads together inject only
    // once per instance.
    if (!extraInjected) {
      extraInjected = true;
      NomenclatureCalculateFragment_GeneratedInjector injector =
          (NomenclatureCalculateFragment_GeneratedInjector) generatedComponent();
      // Fails fast if this is not a NomenclatureCalculateFragment.
      NomenclatureCalculateFragment fragment = (NomenclatureCalculateFragment) this;
      injector.injectNomenclatureCalculateFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // super.onAttach must run first so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initContextWrapper();
    extraInject(context);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own wrapper around the inflater's context, so views inflated through
    // it can reach the fragment's component.
    LayoutInflater cloneInContext = inflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(inflater, this)
    );
    return cloneInContext;
  }

  /**
   * Returns the Hilt context wrapper, or null while there is no host context and the fix is off.
   */
  @Override
  public final Context getContext() {
    // While detached this matches plain Fragment behaviour and returns null instead of a wrapper
    // around a null context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Fails when a stored wrapper points to a different activity, meaning the same instance was
    // attached to a new host while keeping its old wrapper.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    extraInject(activity);
  }
}
