/*
 * Provides a constant Boolean; the factory holds no state, so any instance behaves the same.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is a shared constant, so every call returns the same object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
