package com.melrinia.cashdesk.android.utils.legacy_models

/** Settings of the iBank SBP provider as the old app stored them (JSON). */
data class IbankSbpSettings(
    val TOKEN: String? = null,
    val DEVICE_ID: String? = null,
    val BANK_ACCOUNT: String? = null,
    val SBP_PROVIDER: String? = null,
    val SBP_PROVIDER_URL: String? = null
)
