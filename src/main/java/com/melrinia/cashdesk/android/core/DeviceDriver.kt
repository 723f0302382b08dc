package com.melrinia.cashdesk.android.core

import android.content.Context
import com.melrinia.cashdesk.android.core.beans.ParamInfo

/**
 * Common part of the device driver plugins (KKM, terminal, printer, scale, scanner, display) that
 * the settings screens load with java.util.ServiceLoader.
 */
interface DeviceDriver {

    fun driverInfo(): DriverInfo

    /** False when the driver cannot work on this device (missing vendor app, hardware, ...). */
    fun canConnect(): Boolean

    /** Parameters the user fills in to connect a device of this driver. */
    fun connectionParameters(context: Context): List<ParamInfo>

    /**
     * Splits a scanned code that carries several connection parameters into key/value pairs keyed
     * like [connectionParameters]. A code the driver does not understand gives an empty map.
     */
    fun splitScanResult(code: String): Map<String, String>
}
