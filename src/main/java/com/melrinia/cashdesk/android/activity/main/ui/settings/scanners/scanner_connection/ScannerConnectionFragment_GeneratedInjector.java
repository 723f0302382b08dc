/*
 * Hilt entry point installed in the fragment component. Hilt_ScannerConnectionFragment casts its
 * component to this interface and calls injectScannerConnectionFragment the first time the
 * fragment attaches.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScannerConnectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScannerConnectionFragment_GeneratedInjector {
  void injectScannerConnectionFragment(ScannerConnectionFragment scannerConnectionFragment);
}
