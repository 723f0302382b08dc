/*
 * Dagger factory for RetailPaymentViewModel's key module whose get needs no dependencies and
 * supplies a constant Boolean.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetailPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared Boolean.TRUE instance on every call, so every caller receives the same
    // value.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RetailPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
