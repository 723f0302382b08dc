package com.melrinia.cashdesk.android.utils.legacy_models

/** Settings of the NSPK SBP provider as the old app stored them (JSON). */
data class NspkSbpSettings(
    val ACTIVATE_CODE: String? = null,
    val ACTIVATE_HOST: String? = null,
    val QRCID: String? = null,
    val SLOT_ID: String? = null
)
