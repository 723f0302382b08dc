// Stand-in for com.alnolix.pclutilities.PclUtilities of the PCL terminal SDK, which no registry
// serves: the companion records that describe a paired terminal (USB or Bluetooth).
package com.alnolix.pclutilities;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;

public class PclUtilities {

    /** A terminal known to the PCL service: its name and whether it is the active one. */
    public abstract static class Companion {
        private final String name;
        private final boolean activated;

        protected Companion(String name, boolean activated) {
            this.name = name;
            this.activated = activated;
        }

        public String getName() {
            return name;
        }

        public boolean isActivated() {
            return activated;
        }
    }

    public static class BluetoothCompanion extends Companion {
        private final BluetoothDevice bluetoothDevice;

        public BluetoothCompanion(BluetoothDevice bluetoothDevice, boolean activated) {
            super(bluetoothDevice.getName(), activated);
            this.bluetoothDevice = bluetoothDevice;
        }

        public BluetoothDevice getBluetoothDevice() {
            return bluetoothDevice;
        }
    }

    public static class UsbCompanion extends Companion {
        private final UsbDevice usbDevice;

        public UsbCompanion(UsbDevice usbDevice, boolean activated) {
            super(usbDevice.getDeviceName(), activated);
            this.usbDevice = usbDevice;
        }

        public UsbDevice getUsbDevice() {
            return usbDevice;
        }
    }
}
