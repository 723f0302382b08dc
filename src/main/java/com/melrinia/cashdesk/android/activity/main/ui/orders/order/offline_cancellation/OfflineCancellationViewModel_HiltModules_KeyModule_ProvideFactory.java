/*
 * Dagger factory for the offline-cancellation view model's key module; each get call yields the
 * same Boolean.TRUE value.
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
public final class OfflineCancellationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // Holder idiom: the single INSTANCE is built only when this nested class is first initialized,
  // not when the outer factory class loads.
  public static final class InstanceHolder {
    private static final OfflineCancellationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineCancellationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
