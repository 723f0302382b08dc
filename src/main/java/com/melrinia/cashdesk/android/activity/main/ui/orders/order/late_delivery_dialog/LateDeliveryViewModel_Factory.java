/*
 * Dagger factory class tied to the late-delivery view model, marked as generated, with empty
 * qualifier and scope metadata and with unchecked and raw-type warnings suppressed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog;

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
public final class LateDeliveryViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
