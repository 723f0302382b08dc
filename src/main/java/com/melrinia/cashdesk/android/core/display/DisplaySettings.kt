package com.melrinia.cashdesk.android.core.display

/**
 * How to reach the customer display: the USB device key ("vendorId:productId") it was saved with.
 */
data class DisplaySettings(
    val device: String
)
