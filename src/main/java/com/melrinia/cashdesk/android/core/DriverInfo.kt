package com.melrinia.cashdesk.android.core

/**
 * What a device driver plugin says about itself: the name shown in the driver lists and the
 * artifact id under which device settings remember the driver.
 */
data class DriverInfo(
    val name: String,
    val artifactId: String
)
