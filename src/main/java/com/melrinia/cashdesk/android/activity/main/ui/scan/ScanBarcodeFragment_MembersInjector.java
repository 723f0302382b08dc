/*
 * Dagger members injector for the barcode scan fragment; injectMembers has an empty body and sets
 * no fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScanBarcodeFragment_MembersInjector implements MembersInjector<ScanBarcodeFragment> {
  @Override
  public void injectMembers(ScanBarcodeFragment instance) {
  }
}
