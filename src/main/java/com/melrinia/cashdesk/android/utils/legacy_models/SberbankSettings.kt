package com.melrinia.cashdesk.android.utils.legacy_models

/** Settings of a Sberbank terminal as the old app stored them (JSON). */
data class SberbankSettings(
    val SBP_TID: String? = null,
    val PAYQR_TID: String? = null,
    val IDQR: String? = null
)
