/*
 * Raw Dagger Factory with Dagger's scope, qualifier and marker annotations, and with unchecked and
 * raw-type warnings suppressed for its untyped Object get().
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelDeliveryOnlineOrderViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
