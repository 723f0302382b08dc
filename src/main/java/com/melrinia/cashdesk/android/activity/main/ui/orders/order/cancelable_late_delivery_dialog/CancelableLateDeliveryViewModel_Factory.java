/*
 * Dagger factory tied to CancelableLateDeliveryViewModel with empty scope and qualifier metadata.
 * The component calls its get() when that binding is requested.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelableLateDeliveryViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
