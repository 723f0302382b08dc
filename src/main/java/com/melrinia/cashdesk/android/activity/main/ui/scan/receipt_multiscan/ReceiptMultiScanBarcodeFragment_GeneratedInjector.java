/*
 * Hilt entry point in the fragment component. The base fragment casts its component to this type
 * and calls the method to inject the receipt scan fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptMultiScanBarcodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReceiptMultiScanBarcodeFragment_GeneratedInjector {
  void injectReceiptMultiScanBarcodeFragment(ReceiptMultiScanBarcodeFragment receiptMultiScanBarcodeFragment);
}
