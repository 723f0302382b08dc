package com.melrinia.cashdesk.android.utils.legacy_models

/** Settings of a Galtatra card terminal as the old app stored them (JSON). */
data class GaltatraSettings(
    val login: String? = null,
    val ipAddress: String? = null,
    val port: Int? = null,
    val macAddress: String? = null
)
