package com.melrinia.cashdesk.android.core.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import androidx.core.content.ContextCompat

/** USB device access helpers. */
object UsbUtils {

    /** The broadcast action the system sends back after asking the user for USB access. */
    const val ACTION_USB_PERMISSION = "USB_PERMISSION"

    /**
     * The intent UsbManager.requestPermission answers through. It stays mutable on Android 12 and
     * later because the system adds the device and the grant to it.
     */
    @JvmStatic
    fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(ACTION_USB_PERMISSION).setPackage(context.packageName)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    private var connectionReceiver: BroadcastReceiver? = null
    private var permissionReceiver: BroadcastReceiver? = null

    /** The key a device is saved with in the device settings: "vendorId:productId". */
    private fun key(device: UsbDevice) = "${device.vendorId}:${device.productId}"

    @Suppress("DEPRECATION")
    private fun Intent.device(): UsbDevice? = getParcelableExtra(UsbManager.EXTRA_DEVICE)

    /** Calls [onAttached] or [onDetached] for each USB device plugged in or out, until unregistered. */
    @JvmStatic
    fun registerUsbConnectionReceiver(
        context: Context,
        onAttached: (UsbDevice) -> Unit,
        onDetached: (UsbDevice) -> Unit
    ) {
        unregisterUsbConnectionReceiver(context)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val device = intent.device() ?: return
                when (intent.action) {
                    UsbManager.ACTION_USB_DEVICE_ATTACHED -> onAttached(device)
                    UsbManager.ACTION_USB_DEVICE_DETACHED -> onDetached(device)
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        connectionReceiver = receiver
    }

    @JvmStatic
    fun unregisterUsbConnectionReceiver(context: Context) {
        // A receiver registered by an earlier activity is not registered on this context.
        connectionReceiver?.let { runCatching { context.unregisterReceiver(it) } }
        connectionReceiver = null
    }

    @JvmStatic
    fun unregisterPermissionReceiver(context: Context) {
        permissionReceiver?.let { runCatching { context.unregisterReceiver(it) } }
        permissionReceiver = null
    }

    /** Whether the device is one of the saved scanners ([usbDeviceList]: their "vendorId:productId" keys). */
    @JvmStatic
    fun isDeviceScanner(device: UsbDevice, usbDeviceList: List<String?>): Boolean = key(device) in usbDeviceList

    /**
     * Looks among the attached USB devices for a saved scanner. [onDetectScanner] runs at once when
     * the app may use it, else once the user grants the access the app asks for.
     */
    @JvmStatic
    fun handleUsbDeviceAttached(context: Context, usbDeviceList: List<String?>, onDetectScanner: () -> Unit) {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val scanner = manager.deviceList.values.firstOrNull { isDeviceScanner(it, usbDeviceList) } ?: return
        if (manager.hasPermission(scanner)) {
            onDetectScanner()
            return
        }
        unregisterPermissionReceiver(context)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) onDetectScanner()
            }
        }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION_USB_PERMISSION), ContextCompat.RECEIVER_NOT_EXPORTED)
        permissionReceiver = receiver
        manager.requestPermission(scanner, createPendingIntent(context))
    }
}
