/*
 * Hilt entry point installed in FragmentComponent, as marked by @GeneratedEntryPoint and
 * @InstallIn, whose single method asks the fragment component to inject the members of a
 * ReceiptItemEditFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptItemEditFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ReceiptItemEditFragment_GeneratedInjector {
  void injectReceiptItemEditFragment(ReceiptItemEditFragment receiptItemEditFragment);
}
