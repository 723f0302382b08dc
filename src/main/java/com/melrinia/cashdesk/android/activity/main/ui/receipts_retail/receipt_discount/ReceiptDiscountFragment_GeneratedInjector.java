/*
 * Hilt entry point, installed in FragmentComponent, that Hilt_ReceiptDiscountFragment casts its
 * component to in order to inject the fragment during onAttach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptDiscountFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReceiptDiscountFragment_GeneratedInjector {
  void injectReceiptDiscountFragment(ReceiptDiscountFragment receiptDiscountFragment);
}
