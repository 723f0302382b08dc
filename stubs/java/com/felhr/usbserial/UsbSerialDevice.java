// Stand-in for com.felhr.usbserial.UsbSerialDevice of felHR85 UsbSerial, which is served only by
// JitPack, not by Maven Central. Opens the device's first bulk interface through the platform
// USB API and moves raw bytes; the chip-specific line settings (baud rate, bits, parity, flow
// control) are kept but not sent, since they need each chip's vendor requests.
package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.util.Arrays;

/**
 * Unlike felHR85 UsbSerial, whose factory picks a chip driver (CP210x, FTDI, PL2303, CH34x, CDC)
 * by vendor and product id and gives null for a chip it does not know, this factory wraps any
 * device that has a connection, and open() claims the first interface with both a bulk IN and a
 * bulk OUT endpoint.
 */
public class UsbSerialDevice implements UsbSerialInterface {

    private final UsbDevice device;
    private final UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    private volatile Thread readThread;
    private int baudRate;
    private int dataBits;
    private int stopBits;
    private int parity;
    private int flowControl;

    public UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        return device == null || connection == null ? null : new UsbSerialDevice(device, connection);
    }

    @Override
    public boolean open() {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface candidate = device.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int j = 0; j < candidate.getEndpointCount(); j++) {
                UsbEndpoint endpoint = candidate.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        in = endpoint;
                    } else {
                        out = endpoint;
                    }
                }
            }
            if (in != null && out != null && connection.claimInterface(candidate, true)) {
                usbInterface = candidate;
                inEndpoint = in;
                outEndpoint = out;
                return true;
            }
        }
        return false;
    }

    @Override
    public void write(byte[] data) {
        if (outEndpoint != null) {
            connection.bulkTransfer(outEndpoint, data, data.length, 1000);
        }
    }

    /** Starts a thread that hands every received chunk to the callback until close. */
    @Override
    public int read(final UsbReadCallback callback) {
        if (inEndpoint == null) {
            return -1;
        }
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[inEndpoint.getMaxPacketSize() > 0 ? inEndpoint.getMaxPacketSize() : 64];
            while (readThread == Thread.currentThread()) {
                int n = connection.bulkTransfer(inEndpoint, buffer, buffer.length, 200);
                if (n > 0) {
                    callback.onReceivedData(Arrays.copyOf(buffer, n));
                }
            }
        });
        readThread = thread;
        thread.start();
        return 0;
    }

    @Override
    public void close() {
        readThread = null;
        if (usbInterface != null) {
            connection.releaseInterface(usbInterface);
        }
        connection.close();
    }

    @Override
    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    @Override
    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    @Override
    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    @Override
    public void setParity(int parity) {
        this.parity = parity;
    }

    @Override
    public void setFlowControl(int flowControl) {
        this.flowControl = flowControl;
    }
}
