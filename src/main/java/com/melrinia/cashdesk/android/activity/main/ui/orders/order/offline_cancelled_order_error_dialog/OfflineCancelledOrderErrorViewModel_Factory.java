/*
 * Supplies OfflineCancelledOrderErrorViewModel instances through Dagger's Factory interface, with
 * no dependencies to pass in.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineCancelledOrderErrorViewModel_Factory implements Factory<OfflineCancelledOrderErrorViewModel> {
  @Override
  public final OfflineCancelledOrderErrorViewModel get() {
    // Each call builds a fresh view model with the no-argument constructor; nothing is cached.
    return new OfflineCancelledOrderErrorViewModel();
  }

  public static final class InstanceHolder {
    static {
      new OfflineCancelledOrderErrorViewModel_Factory();
    }
  }
}
