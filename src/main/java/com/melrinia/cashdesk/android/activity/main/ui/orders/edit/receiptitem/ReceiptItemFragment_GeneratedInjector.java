package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * injectFragment takes no argument, so it is given no fragment instance to fill.
 */
@OriginatingElement(
    topLevelClass = ReceiptItemFragment.class
)
@GeneratedEntryPoint
@InstallIn
public interface ReceiptItemFragment_GeneratedInjector {
  void injectReceiptItemFragment(ReceiptItemFragment receiptItemFragment);
}
