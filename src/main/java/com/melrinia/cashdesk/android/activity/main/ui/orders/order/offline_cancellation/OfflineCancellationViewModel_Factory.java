/*
 * Dagger factory that builds the offline-cancellation view model through its no-argument
 * constructor, with empty qualifier and scope metadata.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineCancellationViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Every call returns a new view model; nothing is cached here.
    return new OfflineCancellationViewModel();
  }

  // Holder idiom: INSTANCE is created only when this nested class is first initialized.
  public static final class InstanceHolder {
    private static final OfflineCancellationViewModel_Factory INSTANCE = new OfflineCancellationViewModel_Factory();
  }
}
