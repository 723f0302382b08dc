/*
 * Base class that gives a dialog field injection from Hilt's fragment component. On the first
 * attach it wraps the host context, lazily creates one FragmentComponentManager, casts the
 * resulting component to the generated injector and injects the concrete dialog at most once.
 * getContext and onGetLayoutInflater return Hilt-wrapped contexts instead of the raw host, and the
 * default ViewModel factory is routed through Hilt. ensureContextWrapper has to run after
 * super.onAttach, because it reads the host context.
 */
package com.melrinia.cashdesk.android.dialog.paymentVerificationNotification;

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

public abstract class Hilt_PaymentVerificationNotificationDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked null check in generatedComponent() see a fully built manager and never a
   * half-constructed one.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the creation of componentManager; once the manager exists, reads skip the lock.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Created once from the first attached context and never cleared in this class, so later
   * attaches reuse it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the first
   * context. It is set in the same step as contextWrapper, so when it is true the wrapper already
   * exists.
   */
  public boolean hasContextFix;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Before the first attach both checks pass, so this returns null. After the host context goes
    // away, the cached wrapper is still returned, but only when hasContextFix is true.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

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
    // Both onAttach overloads test this flag, so whichever runs first injects and the other skips.
    // The casts throw ClassCastException if this is not a PaymentVerificationNotificationDialog.
    if (!injected) {
      injected = true;
      PaymentVerificationNotificationDialog_GeneratedInjector injector = (PaymentVerificationNotificationDialog_GeneratedInjector) generatedComponent();
      PaymentVerificationNotificationDialog dialog = (PaymentVerificationNotificationDialog) this;
      injector.injectPaymentVerificationNotificationDialog(dialog);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a cached wrapper points at a different activity than the one
    // now attaching.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PaymentVerificationNotificationDialog_GeneratedInjector injector = (PaymentVerificationNotificationDialog_GeneratedInjector) generatedComponent();
      PaymentVerificationNotificationDialog dialog = (PaymentVerificationNotificationDialog) this;
      injector.injectPaymentVerificationNotificationDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
