/*
 * Terminal backed by a PclUtilities Bluetooth companion; address, name and device are all read
 * from the BluetoothDevice that companion holds.
 */
package com.ru.ingenico.android.arcus2;

import android.bluetooth.BluetoothDevice;

import com.alnolix.pclutilities.PclUtilities;

public final class BluetoothTerminal extends Terminal {
    protected BluetoothTerminal(PclUtilities.BluetoothCompanion companion) {
        super(companion);
    }

    public String getAddress() {
        // The cast holds because the only constructor takes a BluetoothCompanion.
        return ((PclUtilities.BluetoothCompanion) this.companion).getBluetoothDevice().getAddress();
    }

    public BluetoothDevice getBluetoothDevice() {
        return ((PclUtilities.BluetoothCompanion) this.companion).getBluetoothDevice();
    }

    public String getName() {
        return ((PclUtilities.BluetoothCompanion) this.companion).getBluetoothDevice().getName();
    }
}
