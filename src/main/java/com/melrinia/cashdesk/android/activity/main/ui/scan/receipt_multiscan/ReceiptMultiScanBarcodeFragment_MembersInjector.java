/*
 * Dagger members injector for the receipt scan fragment, with raw-type and unchecked warnings
 * suppressed. Its injectMembers leaves the given instance unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReceiptMultiScanBarcodeFragment_MembersInjector implements MembersInjector<ReceiptMultiScanBarcodeFragment> {
  @Override
  public void injectMembers(ReceiptMultiScanBarcodeFragment instance) {
  }
}
