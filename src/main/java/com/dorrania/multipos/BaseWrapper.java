/*
 * Base for per-terminal wrappers: setConfiguration does nothing unless overridden, and
 * getUsbDevices cannot be overridden.
 */
package com.dorrania.multipos;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;

abstract class BaseWrapper implements RxMultipos {

    public BaseWrapper() {}

    @Override
    public final List<UsbDevice> getUsbDevices() {
        return null;
    }

    @Override
    public void setConfiguration(@Nullable Bundle configuration) {}
}
