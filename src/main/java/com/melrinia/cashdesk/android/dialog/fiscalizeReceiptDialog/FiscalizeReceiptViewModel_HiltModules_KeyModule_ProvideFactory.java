/*
 * Dagger Factory for the value provided by the view model's KeyModule. get() takes no dependencies
 * and always returns Boolean.TRUE, the same shared Boolean instance on every call.
 */
package com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog;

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
public final class FiscalizeReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new FiscalizeReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
