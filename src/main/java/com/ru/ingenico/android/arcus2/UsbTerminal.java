package com.ru.ingenico.android.arcus2;

import android.hardware.usb.UsbDevice;

import com.alnolix.pclutilities.PclUtilities;

/**
 * The terminal which is connected using <em>USB interface</em>.
 */
public final class UsbTerminal extends Terminal {

    /* package */ UsbTerminal(PclUtilities.UsbCompanion companion) {
        super(companion);
    }

    @Override
    public String getName() {
        return companion.getName();
    }

    @Override
    public String getAddress() {
        // Returns the same value as getName(): the companion's name serves as the address.
        return companion.getName();
    }

    /**
     * Retrieves an instance of the {@link UsbDevice} associated with this {@link UsbTerminal}.
     *
     * @return {@link UsbDevice} associated with this {@link UsbTerminal}.
     */
    public UsbDevice getUsbDevice() {
        // The constructor only accepts a UsbCompanion, which this cast relies on.
        return ((PclUtilities.UsbCompanion) companion).getUsbDevice();
    }
}
