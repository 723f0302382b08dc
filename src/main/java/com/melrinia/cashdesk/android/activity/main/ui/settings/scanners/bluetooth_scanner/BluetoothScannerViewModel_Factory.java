/*
 * Dagger factory for the Bluetooth scanner view model. It implements the raw Factory type and
 * holds no fields or provider references.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({"unchecked", "rawtypes"})
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BluetoothScannerViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
