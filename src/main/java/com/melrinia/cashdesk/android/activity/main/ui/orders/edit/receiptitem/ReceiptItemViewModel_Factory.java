/*
 * Dagger Factory for the receipt-item view model whose get returns no instance, so any provider
 * that reaches this factory fails as soon as it is called.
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
public final class ReceiptItemViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException
    throw null;
  }
}
