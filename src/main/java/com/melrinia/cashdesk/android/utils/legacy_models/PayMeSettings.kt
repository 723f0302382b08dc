package com.melrinia.cashdesk.android.utils.legacy_models

/** Settings of a PayMe terminal as the old app stored them (JSON). */
data class PayMeSettings(
    val LOGIN: String? = null,
    val PASSWORD: String? = null,
    val TOKEN: String? = null,
    val MAC_ADDRESS: String? = null
)
