/*
 * Declares the entry point that Hilt installs in FragmentComponent; Hilt_MultiScanBarcodeFragment
 * casts its fragment component to this interface to inject a MultiScanBarcodeFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultiScanBarcodeFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MultiScanBarcodeFragment_GeneratedInjector {
    void injectMultiScanBarcodeFragment(MultiScanBarcodeFragment multiScanBarcodeFragment);
}
