package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Hilt modules for BluetoothScannerViewModel. Both are empty and contribute no
 * bindings.
 */
@OriginatingElement
public final class BluetoothScannerViewModel_HiltModules {
    @InstallIn
    @dagger.Module
    public static abstract class BindsModule {
    }

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }
}
