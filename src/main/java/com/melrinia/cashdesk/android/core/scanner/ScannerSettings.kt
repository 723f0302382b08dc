package com.melrinia.cashdesk.android.core.scanner

/**
 * How to reach a COM/USB barcode scanner: the USB device key ("vendorId:productId") and the
 * artifact id of the scanner driver that reads it.
 */
data class ScannerSettings(
    val device: String,
    val comPort: String
)
