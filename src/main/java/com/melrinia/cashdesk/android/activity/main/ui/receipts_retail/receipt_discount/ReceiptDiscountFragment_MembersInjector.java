/*
 * Dagger MembersInjector for ReceiptDiscountFragment. Its injectMembers sets no fields, so the
 * instance is left as passed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReceiptDiscountFragment_MembersInjector implements MembersInjector<ReceiptDiscountFragment> {
  @Override
  public void injectMembers(ReceiptDiscountFragment instance) {
  }
}
