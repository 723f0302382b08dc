/*
 * Dagger factory for the confirm-online-order view model, which needs no dependencies, so get()
 * simply constructs it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata annotations carry no values, so the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmOnlineOrderViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Builds a new instance on every call; nothing is cached between calls.
    return new ConfirmOnlineOrderViewModel();
  }

  public static final class InstanceHolder {
    static {
      new ConfirmOnlineOrderViewModel_Factory();
    }
  }
}
