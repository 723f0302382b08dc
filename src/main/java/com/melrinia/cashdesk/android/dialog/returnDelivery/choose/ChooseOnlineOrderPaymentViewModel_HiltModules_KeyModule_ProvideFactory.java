/*
 * Factory whose get returns the shared Boolean.TRUE instance on every call. The nested
 * InstanceHolder creates one factory in its static initializer, which runs only when that class is
 * first initialized, and keeps no reference to the result.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose;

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
public final class ChooseOnlineOrderPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ChooseOnlineOrderPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
