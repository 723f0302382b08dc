package com.melrinia.cashdesk.android.utils.legacy_models

/** Settings of the Otkritie SBP provider as the old app stored them (JSON). */
data class OtkritieSbpSettings(
    val LOGIN: String? = null,
    val PASSWORD: String? = null,
    val MERCHANT_ID: String? = null
)
