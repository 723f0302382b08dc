/*
 * Raw-typed Dagger Factory tied to the view model's KeyModule, whose get() returns the same
 * Boolean.TRUE on every call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed;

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
public final class MixedRetailPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is a shared constant, so each call returns the same instance and allocates
    // nothing.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MixedRetailPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
