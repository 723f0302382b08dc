package com.melrinia.cashdesk.android.core.beans

/**
 * One configured device as the device services receive it: the stored row id, the vendor info,
 * the artifact id of the driver plugin that serves it and the driver's connection settings.
 */
data class DeviceSetting(
    var id: Long? = null,
    var info: DeviceVendorInfo? = null,
    var artifactId: String? = null,
    var settings: Map<String, String>? = null
)
