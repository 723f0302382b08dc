/*
 * Adds Hilt field injection to a BaseDialog subclass through the fragment component. Attaching
 * first wraps the host context. The lazily built FragmentComponentManager then yields a component
 * that is cast to PhoneEditDialog_GeneratedInjector and used to inject the concrete dialog at most
 * once. Contexts returned by getContext and onGetLayoutInflater are Hilt wrappers, and the default
 * ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog;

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

public abstract class Hilt_PhoneEditDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * volatile is needed for the double-checked locking in generatedComponent(). Without it, a thread could see a
   * partly constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean hasContextFix;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null before attach. After detach, it returns the cached wrapper only when
    // hasContextFix is true.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // The body runs only once, and super.getContext() must already be non-null; both onAttach
    // overloads ensure this by calling super first.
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
    // Double-checked locking so the component manager is created only once.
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
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Set before injecting and shared by both overloads, so a second attach never injects again.
    if (!injected) {
      injected = true;
      PhoneEditDialog_GeneratedInjector injector = (PhoneEditDialog_GeneratedInjector) generatedComponent();
      PhoneEditDialog dialog = (PhoneEditDialog) this;
      injector.injectPhoneEditDialog(dialog);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment reattached to a new activity would keep a wrapper of the old activity,
    // so that case throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PhoneEditDialog_GeneratedInjector injector = (PhoneEditDialog_GeneratedInjector) generatedComponent();
      PhoneEditDialog dialog = (PhoneEditDialog) this;
      injector.injectPhoneEditDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh Hilt wrapper around the inflater on each call instead of reusing
    // contextWrapper, so inflated views see a context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the default factory as its delegate, so ViewModels requested without
    // an explicit factory go through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
