package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The Object returned by generatedComponent() is cast to this interface in the fragment's onAttach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BluetoothScannerFragment.class
)
@GeneratedEntryPoint
public interface BluetoothScannerFragment_GeneratedInjector {
    void injectBluetoothScannerFragment(BluetoothScannerFragment bluetoothScannerFragment);
}
