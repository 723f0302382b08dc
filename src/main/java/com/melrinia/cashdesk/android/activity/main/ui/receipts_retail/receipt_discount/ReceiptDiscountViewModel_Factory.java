/*
 * Dagger Factory for the receipt-discount view model, marked with Dagger's scope and qualifier
 * metadata annotations.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptDiscountViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
