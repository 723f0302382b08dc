package com.melrinia.cashdesk.android.core.plugins

/** The access token the server obtained for a PayMe SoftPOS terminal login. */
data class PayMeToken(
    val token: String? = null
)
