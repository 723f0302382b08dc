/*
 * Supplies OfflineRefuseViewModel instances through Dagger's Factory interface, needing no
 * dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineRefuseViewModel_Factory implements Factory<OfflineRefuseViewModel> {
  @Override
  public final OfflineRefuseViewModel get() {
    // Every call constructs a new view model with the no-argument constructor; no instance is
    // cached.
    return new OfflineRefuseViewModel();
  }

  public static final class InstanceHolder {
    static {
      new OfflineRefuseViewModel_Factory();
    }
  }
}
