/*
 * Factory whose get() returns Boolean.TRUE every time, so it keeps no state between calls. The
 * nested InstanceHolder builds one factory in its static initializer, which runs once when that
 * class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelableLateDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CancelableLateDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
