/*
 * Raw Dagger Factory whose get() takes no inputs and returns Boolean.TRUE on every call, so each
 * caller receives the same shared Boolean instance, carrying Dagger's marker annotations.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel;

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
public final class CancelOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CancelOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
