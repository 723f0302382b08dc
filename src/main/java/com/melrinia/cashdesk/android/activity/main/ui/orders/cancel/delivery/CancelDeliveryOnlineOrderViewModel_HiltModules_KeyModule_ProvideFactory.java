/*
 * Raw Dagger Factory whose get() needs no dependencies and returns the constant Boolean.TRUE on
 * every call, so each caller receives that one shared Boolean instance; Dagger's metadata
 * annotations mark it.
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
public final class CancelDeliveryOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CancelDeliveryOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
