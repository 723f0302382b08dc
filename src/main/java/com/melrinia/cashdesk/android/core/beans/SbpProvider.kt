package com.melrinia.cashdesk.android.core.beans

/** A bank offering SBP (fast payments) through the server: its name and the URL of its service. */
data class SbpProvider(
    val name: String? = null,
    val url: String? = null
)
