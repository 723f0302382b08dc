/*
 * Declares a raw Dagger Factory type for the receipt view model, marked with empty scope and
 * qualifier metadata and typed as plain Object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt;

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
public final class ReceiptViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
