/*
 * Hilt entry point installed in the fragment component. Hilt_ComScannerFragment casts its
 * component to this interface and calls injectComScannerFragment once, on first attach, to fill
 * the fragment's injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComScannerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComScannerFragment_GeneratedInjector {
  void injectComScannerFragment(ComScannerFragment comScannerFragment);
}
