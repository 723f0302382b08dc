/*
 * Raw Dagger Factory whose get always returns Boolean.TRUE. The static initializer of
 * InstanceHolder builds one instance when that holder class is first initialized, without keeping
 * it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give;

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
public final class GiveOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new GiveOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
