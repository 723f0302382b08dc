package com.melrinia.cashdesk.android.utils.legacy_models

/** Settings of the Raiffeisen SBP provider as the old app stored them (JSON). */
data class RaiffeisenSettings(
    val SBP_ID: String? = null,
    val SECRET_KEY: String? = null
)
