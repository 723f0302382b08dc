package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment's component is cast to this type in onAttach and used to inject it.
 */
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface ReceiptMultiScanBarcodeFragment_GeneratedInjector {
  void injectReceiptMultiScanBarcodeFragment(ReceiptMultiScanBarcodeFragment receiptMultiScanBarcodeFragment);
}
