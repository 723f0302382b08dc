/*
 * Manages one USB device's link as a broadcast receiver. It asks for permission when needed, opens
 * the device, picks an interface with bulk IN and OUT endpoints, and claims it on a worker thread
 * before marking the link ready. Attach, detach and permission broadcasts drive reconnects and
 * teardown, matched against the stored device. The owner reads and writes the public fields
 * directly, registers the receiver and flips stopped; callbacks go to a StateListener.
 */
package com.dorrania.skypos.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public final class UsbDriver extends BroadcastReceiver {

    /**
     * Application context held weakly; owners must handle get() returning null.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Fully qualified class name plus .USB_PERMISSION, so the receiver's filter and the
     * PendingIntent share one action.
     */
    public final String permissionAction =
            UsbDriver.class.getName().concat(".USB_PERMISSION");
    public final UsbManager usbManager;
    @Nullable
    public UsbDevice device;
    @Nullable
    public UsbDeviceConnection deviceConnection;
    public UsbInterface usbInterface;
    public UsbEndpoint outEndpoint;
    public UsbEndpoint inEndpoint;
    @Nullable
    public StateListener stateListener;
    /**
     * Volatile because the worker thread sets ready while other threads read it; stopped starts
     * true so the first open proceeds.
     */
    public volatile boolean stopped = true;
    public volatile boolean ready = false;

    /**
     * One transfer buffer shared by reads and writes; its 16384 bytes cap a single write or read.
     */
    public final byte[] buffer = new byte[16384];
    public Thread thread;

    public UsbDriver(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public final void checkPermissionAndConnect(Context context, @NonNull UsbDevice device) {
        if (usbManager.hasPermission(device)) {
            startConnection(device);
        } else {
            Timber.tag("UsbDriver").i("permission needed");
            // The broadcast is limited to this app's package; from Android 12 a mutability flag is
            // required, and FLAG_MUTABLE lets the system add the device and grant extras that
            // onReceive reads.
            PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(permissionAction).setPackage(context.getPackageName()),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            usbManager.requestPermission(device, permissionIntent);
        }
    }

    /**
     * Works whether or not a connection exists and always ends by clearing endpoints, dropping
     * ready and reporting onDisconnected, even if nothing was connected.
     */
    public final void closeConnection() {
        Timber.tag("UsbDriver").i("closeConnection");
        if (deviceConnection != null) {
            if (usbInterface != null) {
                deviceConnection.releaseInterface(usbInterface);
            }
            deviceConnection.close();
        }
        deviceConnection = null;
        inEndpoint = null;
        outEndpoint = null;
        ready = false;
        if (stateListener != null) {
            stateListener.onDisconnected();
        }
    }

    public final void startConnection(@NonNull UsbDevice device) {
        Timber.tag("UsbDriver").i("startConnection");
        deviceConnection = usbManager.openDevice(device);
        // Reset so that a failed search below leaves it null for the check after the loop.
        usbInterface = null;

        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbIf = device.getInterface(i);
            // An interface qualifies only with at least one bulk OUT and one bulk IN endpoint; the
            // last endpoint seen in each direction wins, and the first qualifying interface is
            // taken.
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
        if (usbInterface == null) {
            Timber.tag("UsbDriver").d("No suitable interface found!");
        }

        // openDevice returns null when it cannot open the device; either failure closes any opened
        // handle and returns without a listener callback.
        if (deviceConnection == null || usbInterface == null) {
            Timber.tag("UsbDriver").d("startConnection failed: no connection");
            if (deviceConnection != null) {
                deviceConnection.close();
                deviceConnection = null;
            }
            return;
        }

        // An earlier worker that is still alive is interrupted before a new one starts.
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        // The worker claims the interface; the link counts as connected only once that succeeds.
        final UsbDeviceConnection connection = deviceConnection;
        final UsbInterface claimed = usbInterface;
        thread = new Thread(() -> {
            // force=true detaches any kernel driver bound to the interface; ready and onConnected
            // are set from this worker thread, not the caller's.
            if (connection.claimInterface(claimed, true)) {
                ready = true;
                if (stateListener != null) {
                    stateListener.onConnected();
                }
            } else {
                Timber.tag("UsbDriver").d("claimInterface failed");
                closeConnection();
            }
        });
        thread.start();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // Broadcasts without a device extra, or arriving before a device is set, are ignored.
        if (this.device == null || device == null) {
            return;
        }
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            // Attach and detach match by vendor and product id because a re-plugged device arrives
            // as a new UsbDevice object, which then replaces the stored one.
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
            // Permission results match by equals on the stored device; any other result, including
            // a grant while stopped or one for another device, is reported as denied.
            if (!stopped && permissionGranted && device.equals(this.device)) {
                Timber.tag("UsbDriver").i("USB permission granted for device: %s", device);
                this.startConnection(device);
            } else {
                Timber.tag("UsbDriver").d("USB permission denied for device: %s", device);
                ready = false;
                if (stateListener != null) {
                    stateListener.onPermissionDenied();
                }
            }
        }
    }

    /**
     * Callbacks arrive either on the thread handling broadcasts and open/close, or on the worker
     * thread (onConnected, and onDisconnected after a failed claim).
     */
    public interface StateListener {
        void onConnected();
        void onDisconnected();
        void onPermissionDenied();
    }
}
