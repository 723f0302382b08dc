package com.melrinia.cashdesk.android.core.plugins

/** A static SBP QR code registered for a trade object at the NSPK: its name and QR code id. */
data class QrLink(
    val name: String? = null,
    val qrcId: String? = null
)
