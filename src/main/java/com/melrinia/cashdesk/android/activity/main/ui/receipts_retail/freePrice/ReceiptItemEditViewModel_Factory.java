/*
 * Dagger Factory for ReceiptItemEditViewModel, tagged with Dagger's qualifier and scope metadata
 * annotations; it implements the raw Factory type, hence the suppressed unchecked and rawtypes
 * warnings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice;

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
public final class ReceiptItemEditViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
