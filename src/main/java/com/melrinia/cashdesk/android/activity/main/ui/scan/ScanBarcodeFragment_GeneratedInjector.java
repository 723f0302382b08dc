/*
 * Hilt entry point installed in the fragment component; the fragment's base class casts its
 * component to this type and calls inject on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanBarcodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScanBarcodeFragment_GeneratedInjector {
  void injectScanBarcodeFragment(ScanBarcodeFragment scanBarcodeFragment);
}
