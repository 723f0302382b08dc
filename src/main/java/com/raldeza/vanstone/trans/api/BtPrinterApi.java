/*
 * Requests the default Bluetooth adapter once at class load, and each new instance allocates a
 * byte output stream.
 */
package com.raldeza.vanstone.trans.api;

import android.bluetooth.BluetoothAdapter;

import java.io.ByteArrayOutputStream;

public class BtPrinterApi
{
    static {
        BluetoothAdapter.getDefaultAdapter();
    }

    public BtPrinterApi() {
        new ByteArrayOutputStream();
    }
}
