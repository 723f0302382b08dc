package com.melrinia.cashdesk.android.utils.legacy_models

/** Settings of the Razvitie-Stolitsa SBP provider as the old app stored them (JSON). */
data class RazvitieSbpSettings(
    val ACTIVATE_CODE: String? = null,
    val ACTIVATE_HOST: String? = null,
    val SLOT_ID: String? = null
)
