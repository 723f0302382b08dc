/*
 * Dagger factory whose get returns Boolean.TRUE on every call; the static initializer of
 * InstanceHolder creates one instance when that class is first initialized and keeps no reference
 * to it.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery;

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
public final class ReturnDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReturnDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
