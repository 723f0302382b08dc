/*
 * Dagger Factory of Boolean belonging to OfflineCancelledOrderErrorViewModel's key module; it has
 * no dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineCancelledOrderErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always returns the same Boolean.TRUE instance, independent of any state, so every call gives
    // an identical result.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OfflineCancelledOrderErrorViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
