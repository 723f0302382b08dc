/*
 * Adapts a UsbDriver to the Connection interface. The constructor binds the driver to one device
 * and forwards its three state callbacks to whatever ConnectionStateListener is set later. open()
 * and close() flip the driver's stopped flag, start or tear down the link, and register or
 * unregister the driver for attach, detach and permission broadcasts. readBytes() and write() run
 * blocking bulk transfers through the driver's single 16384-byte buffer. They work only after the
 * driver's worker thread has claimed the interface and set ready.
 */
package com.dorrania.skypos.usb;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrania.skypos.connection.Connection;
import com.dorrania.skypos.connection.ConnectionStateListener;

import java.io.IOException;
import java.util.Arrays;

import timber.log.Timber;

public class UsbConnection implements Connection {

    /**
     * Both values are millisecond timeouts passed to bulkTransfer, so each blocking call waits at
     * most 10 s.
     */
    private static final int READ_TIMEOUT = 10000;
    private static final int WRITE_TIMEOUT = 10000;

    public final UsbDriver driver;
    @Nullable
    public ConnectionStateListener stateListener;

    public UsbConnection(@NonNull Context context, @NonNull UsbDevice device) {
        driver = new UsbDriver(context);
        driver.device = device;
        // The adapter reads the stateListener field when each callback fires, so a listener set
        // after construction, or cleared to null, takes effect at once; onConnected may arrive on
        // the driver's worker thread.
        driver.stateListener = new UsbDriver.StateListener() {
            @Override
            public final void onConnected() {
                if (stateListener != null) {
                    stateListener.onConnected();
                }
            }

            @Override
            public final void onDisconnected() {
                if (stateListener != null) {
                    stateListener.onDisconnected();
                }
            }

            @Override
            public final void onPermissionDenied() {
                if (stateListener != null) {
                    stateListener.onPermissionDenied();
                }
            }
        };
    }

    @Override
    public final void setStateListener(@Nullable ConnectionStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public final void open() {
        Timber.tag("UsbDriver").i("start");
        // Repeated open() calls are ignored until close() sets stopped again.
        if (!driver.stopped) {
            return;
        }
        driver.stopped = false;
        Context context = driver.contextRef.get();
        // If the weak context has been cleared, the connection counts as started but neither
        // connects nor listens for broadcasts.
        if (context != null) {
            if (driver.device != null) {
                driver.checkPermissionAndConnect(context, driver.device);
            }
            IntentFilter filter = new IntentFilter(driver.permissionAction);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            context.registerReceiver(driver, filter);
        }
    }

    @Override
    public final void close() {
        Timber.tag("UsbDriver").i("stop");
        if (driver.stopped) {
            return;
        }
        driver.stopped = true;
        driver.closeConnection();
        Context context = driver.contextRef.get();
        if (context != null) {
            context.unregisterReceiver(driver);
        }
    }

    @NonNull
    @Override
    public final byte[] readBytes() throws IOException {
        UsbDeviceConnection connection = driver.deviceConnection;
        // Fails fast until the worker thread has claimed the interface; the stopped check also
        // rejects reads after close().
        if (driver.stopped || !driver.ready || connection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        Arrays.fill(driver.buffer, (byte) 0x0);

        // Asks for up to the whole buffer; a negative result means error or timeout, otherwise it
        // is the byte count, e.g. 64 gives a 64-byte copy and 0 gives an empty array.
        int lengthOrError = connection.bulkTransfer(driver.inEndpoint, driver.buffer,
                driver.buffer.length, READ_TIMEOUT);

        if (lengthOrError < 0) {
            throw new IOException("Read error by timeout");
        }
        byte[] data = Arrays.copyOf(driver.buffer, lengthOrError);

        Timber.tag("UsbDriver").i("readBytes %s", LogUtils.toHex(data));

        return data;
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        if (driver.stopped || !driver.ready || driver.deviceConnection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        Arrays.fill(driver.buffer, (byte) 0x0);
        Timber.tag("UsbDriver").i("writeBytes %s bytes", bytes.length);
        // Input longer than the 16384-byte buffer makes arraycopy throw IndexOutOfBoundsException
        // before anything is sent.
        System.arraycopy(bytes, 0, driver.buffer, 0, bytes.length);
        Timber.tag("UsbDriver").i("write out %s", LogUtils.toHex(bytes));

        int done = driver.deviceConnection.bulkTransfer(driver.outEndpoint, driver.buffer, bytes.length,
                WRITE_TIMEOUT);
        // A short transfer counts as failure: writing 100 bytes with 60 transferred, or -1 on
        // error, throws.
        if (done < bytes.length) {
            Timber.tag("UsbDriver").d("writeBytes failed, transferred %s bytes of %s",
                    done, bytes.length);
            throw new IOException("writeBytes failed");
        }
    }

}
