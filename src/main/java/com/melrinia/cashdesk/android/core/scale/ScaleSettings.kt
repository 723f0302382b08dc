package com.melrinia.cashdesk.android.core.scale

/**
 * How to reach the scales: the driver's artifact id and the USB device key ("vendorId:productId").
 */
data class ScaleSettings(
    val artifactId: String,
    val device: String
)
