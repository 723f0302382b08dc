/*
 * A Dagger Factory for the key module whose get hands back the constant Boolean.TRUE on every
 * call. Its nested InstanceHolder creates one factory in a static initializer, which runs on first
 * class load, and keeps no reference to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem;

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
public final class ReceiptItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared Boolean.TRUE instance, so every call yields the same object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReceiptItemViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
