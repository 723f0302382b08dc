/*
 * Hilt entry point interface, installed in the fragment component, exposing one method that
 * injects members into a BluetoothScannerViewPagerFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BluetoothScannerViewPagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BluetoothScannerViewPagerFragment_GeneratedInjector {
  /**
   * The generated base class calls this on first attach.
   */
  void injectBluetoothScannerViewPagerFragment(BluetoothScannerViewPagerFragment bluetoothScannerViewPagerFragment);
}
