package com.melrinia.cashdesk.android.core.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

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
}
