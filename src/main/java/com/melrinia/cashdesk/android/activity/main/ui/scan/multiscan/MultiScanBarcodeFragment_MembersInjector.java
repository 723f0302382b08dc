/*
 * Implements Dagger's MembersInjector for MultiScanBarcodeFragment with an empty injectMembers, so
 * calling it leaves the instance unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MultiScanBarcodeFragment_MembersInjector implements MembersInjector<MultiScanBarcodeFragment> {
  @Override
  public void injectMembers(MultiScanBarcodeFragment instance) {
  }
}
