/*
 * Factory for the refused-order KeyModule whose get always returns Boolean.TRUE. Loading the
 * nested InstanceHolder class runs a static initializer that creates one instance and keeps no
 * reference to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RestoreRefusedOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RestoreRefusedOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
