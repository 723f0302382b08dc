package com.melrinia.cashdesk.android.core.beans

/** The device the app runs on, as reported to the server. */
data class DeviceInfo(
    val os: String,
    val osVersion: String?,
    val manufacturer: String?,
    val model: String?,
    val isRooted: Boolean
)
