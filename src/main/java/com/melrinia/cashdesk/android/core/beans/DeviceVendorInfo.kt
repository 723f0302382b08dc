package com.melrinia.cashdesk.android.core.beans

/**
 * Who made a device and which one it is: vendor and model as the driver or the USB descriptor
 * reports them, the serial (factory) number, and the KKM id on the server when the device is a
 * registered KKM. Stored as JSON in the device setting tables.
 */
data class DeviceVendorInfo(
    var vendor: String,
    val model: String? = null,
    val sn: String? = null,
    val kkmId: Long? = null
)
