/*
 * Dagger factory for the late-delivery view model's key module; every get call yields the same
 * Boolean.TRUE value.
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
public final class LateDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // Holder idiom: the single INSTANCE is created only when this nested class is first initialized.
  public static final class InstanceHolder {
    private static final LateDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LateDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
