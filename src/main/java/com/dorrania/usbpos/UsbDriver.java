/*
 * Abstract base that manages one USB device link as a broadcast receiver and publishes its
 * lifecycle as State values through an RxJava PublishSubject. start() registers for attach, detach
 * and permission broadcasts, then connects, asking for permission first when needed.
 * startConnection opens the device and picks an interface with bulk IN and OUT endpoints. A worker
 * thread then claims that interface and moves the state to READY. writeBytes and readBytes run
 * blocking bulk transfers through one shared 16384-byte buffer while the state counts as ready.
 */
package com.dorrania.usbpos;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrania.hexutils.HexUtils;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import timber.log.Timber;

public abstract class UsbDriver extends BroadcastReceiver {

    /**
     * Read timeout in milliseconds; writes use a fixed 10000 ms instead.
     */
    protected static final int TRANSFER_TIMEOUT = 15000;
    /**
     * Receives every State passed to setState, repeats included; subscribers run synchronously on
     * the setting thread, which may be the worker thread.
     */
    public final PublishSubject stateSubject = PublishSubject.create();
    /**
     * Built from the runtime class name, so each subclass gets its own permission action.
     */
    public final String permissionAction = getClass().getName().concat(".USB_PERMISSION");
    @Nullable
    public UsbDeviceConnection deviceConnection;
    public WeakReference<Context> contextRef;
    public final UsbManager usbManager;
    @Nullable
    public UsbDevice device;
    public UsbInterface usbInterface;
    public UsbEndpoint outEndpoint;
    public UsbEndpoint inEndpoint;
    /**
     * stopped is the start/stop guard and is separate from state: a started driver stays STOPPED
     * until a claim succeeds.
     */
    public boolean stopped = true;
    public State state = State.STOPPED;
    public final byte[] buffer = new byte[16384];
    public Thread thread;

    public UsbDriver(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public final PublishSubject getStateSubject() {
        return stateSubject;
    }

    public final State getState() {
        return state;
    }

    public final void setState(State state) {
        Timber.tag("UsbDriver").d("State: %s", state);
        this.state = state;
        this.stateSubject.onNext(state);
    }

    public final void setDevice(UsbDevice device) {
        this.device = device;
    }

    public final void start() {
        Timber.tag("UsbDriver").i("start");
        if (!stopped) {
            return;
        }
        // Repeated start() calls are ignored until stop(); if the weak context is gone, the driver
        // counts as started but neither connects nor registers.
        stopped = false;
        Context context = contextRef.get();
        if (context != null) {
            if (device != null) {
                checkPermissionAndConnect(context, device);
            }
            IntentFilter filter = new IntentFilter(permissionAction);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            context.registerReceiver(this, filter);
        }
    }

    public final void stop() {
        Timber.tag("UsbDriver").i("stop");
        if (stopped) {
            return;
        }
        stopped = true;
        closeConnection();
        Context context = contextRef.get();
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }

    public final void checkPermissionAndConnect(Context context, @NonNull UsbDevice device) {
        if (usbManager.hasPermission(device)) {
            startConnection(device);
        } else {
            Timber.tag("UsbDriver").i("permission needed");
            PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(permissionAction).setPackage(context.getPackageName()),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            usbManager.requestPermission(device, permissionIntent);
        }
    }

    /**
     * Shares the monitor with startConnection and the worker's check, so a teardown cannot
     * interleave with setup or claiming; it always emits STOPPED, even when nothing was open.
     */
    public final synchronized void closeConnection() {
        Timber.tag("UsbDriver").i("closeConnection");
        if (deviceConnection != null) {
            deviceConnection.releaseInterface(usbInterface);
            deviceConnection.close();
        }
        deviceConnection = null;
        inEndpoint = null;
        outEndpoint = null;
        setState(State.STOPPED);
    }

    public final synchronized void startConnection(@NonNull UsbDevice device) {
        Timber.tag("UsbDriver").i("startConnection");
        deviceConnection = usbManager.openDevice(device);
        usbInterface = null;

        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbIf = device.getInterface(i);
            // An interface qualifies only with a bulk OUT and a bulk IN endpoint; the last
            // endpoint of each direction wins, and the first qualifying interface is taken.
            if (usbIf.getEndpointCount() >= 2) {
                UsbEndpoint endpointOut = null;
                UsbEndpoint endpointIn = null;
                for (int j = 0, count = usbIf.getEndpointCount(); j < count; j++) {
                    UsbEndpoint endpoint = usbIf.getEndpoint(j);
                    if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            endpointOut = endpoint;
                        } else if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            endpointIn = endpoint;
                        }
                    }
                }
                if (endpointOut != null && endpointIn != null) {
                    usbInterface = usbIf;
                    outEndpoint = endpointOut;
                    inEndpoint = endpointIn;
                    Timber.tag("UsbDriver")
                            .i("UsbInterface found: %s\nEndpoint OUT: %s\nEndpoint IN: %s",
                                    usbIf, endpointOut, endpointIn);
                    break;
                }
            }
        }
        // With no suitable interface the opened handle is closed; openDevice may also return null,
        // and both cases return with no state change.
        if (usbInterface == null) {
            Timber.tag("UsbDriver").d("No suitable interface found!");
            if (deviceConnection != null) {
                deviceConnection.close();
                deviceConnection = null;
            }
        }

        if (deviceConnection == null || usbInterface == null) {
            Timber.tag("UsbDriver").d("startConnection failed: no connection");
            return;
        }

        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        // The worker claims the interface; the link becomes READY only once that succeeds.
        final UsbDeviceConnection connection = deviceConnection;
        final UsbInterface claimed = usbInterface;
        thread = new Thread(() -> {
            // The claim runs without the monitor, with force=true to detach any kernel driver;
            // only its result is examined under the lock.
            boolean ok = connection.claimInterface(claimed, true);
            synchronized (UsbDriver.this) {
                // If closeConnection or a newer startConnection has replaced deviceConnection in
                // the meantime, this result is stale and dropped, so an old claim cannot mark a
                // newer or closed link READY.
                if (deviceConnection != connection) {
                    return;
                }
                if (ok) {
                    setState(State.READY);
                } else {
                    Timber.tag("UsbDriver").d("claimInterface failed");
                    // closeConnection synchronizes on the same monitor this thread already holds,
                    // so the reentrant call proceeds.
                    closeConnection();
                }
            }
        });
        thread.start();
    }

    public final void writeBytes(byte[] bytes) throws IOException {
        // isReady is true in any state except STOPPED and PERMISSION_DENIED; the only other state
        // set here is READY, after a successful claim.
        if (stopped || !isReady() || deviceConnection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        Arrays.fill(buffer, (byte) 0x0);
        Timber.tag("UsbDriver").i("writeBytes %s bytes", bytes.length);
        // Input over 16384 bytes makes arraycopy throw IndexOutOfBoundsException before any
        // transfer.
        System.arraycopy(bytes, 0, buffer, 0, bytes.length);
        Timber.tag("UsbDriver").i("write out %s", HexUtils.toHex(bytes));

        int done = deviceConnection.bulkTransfer(outEndpoint, buffer, bytes.length, 10000);
        // A short transfer is a failure: 100 bytes requested with 60 sent, or -1 on error, throws.
        if (done < bytes.length) {
            Timber.tag("UsbDriver").d("writeBytes failed, transferred %s bytes of %s",
                    done, bytes.length);
            throw new IOException("writeBytes failed");
        }
    }

    @NonNull
    public final byte[] readBytes() throws IOException {
        if (stopped || !isReady() || deviceConnection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        Arrays.fill(buffer, (byte) 0x0);

        // Waits up to 15 s for up to 16384 bytes; a count of 0 yields an empty array, and a
        // negative result throws.
        int lengthOrError = deviceConnection.bulkTransfer(inEndpoint, buffer, buffer.length, TRANSFER_TIMEOUT);

        if (lengthOrError < 0) {
            throw new IOException("Read error by timeout");
        }
        byte[] data = Arrays.copyOf(buffer, lengthOrError);

        Timber.tag("UsbDriver").i("readBytes %s", HexUtils.toHex(data));

        return data;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // Ignores broadcasts that lack a device extra or arrive before setDevice.
        if (this.device == null || device == null) {
            return;
        }
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            // Attach and detach match by vendor and product id because a re-plugged device arrives
            // as a new UsbDevice, which then replaces the stored one.
            if (!stopped && device.getVendorId() == this.device.getVendorId()
                    && device.getProductId() == this.device.getProductId()) {
                Timber.tag("UsbDriver").i("device reconnected");
                this.device = device;
                checkPermissionAndConnect(context, device);
            }
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
            if (!stopped && device.getVendorId() == this.device.getVendorId()
                    && device.getProductId() == this.device.getProductId()) {
                Timber.tag("UsbDriver").d("device disconnected");
                closeConnection();
            }
        } else if (permissionAction.equals(intent.getAction())) {
            boolean permissionGranted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            // Permission results match by equals; any other result, including a grant while
            // stopped, emits PERMISSION_DENIED, which isReady treats as not ready.
            if (!stopped && permissionGranted && device.equals(this.device)) {
                Timber.tag("UsbDriver").i("USB permission granted for device: %s", device);
                this.startConnection(device);
            } else {
                Timber.tag("UsbDriver").d("USB permission denied for device: %s", device);
                setState(State.PERMISSION_DENIED);
            }
        }
    }

    public final boolean isReady() {
        return state != State.STOPPED && state != State.PERMISSION_DENIED;
    }
}
