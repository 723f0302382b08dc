/*
 * Dagger Factory of Boolean for OfflineRefuseViewModel's key module, with no dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineRefuseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always returns the same Boolean.TRUE instance regardless of any state, so every call gives
    // an identical result.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OfflineRefuseViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
