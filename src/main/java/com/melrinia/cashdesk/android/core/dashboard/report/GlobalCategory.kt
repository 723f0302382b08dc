package com.melrinia.cashdesk.android.core.dashboard.report

/** A goods category of the organization's dashboard reports. */
data class GlobalCategory(
    val id: Long? = null,
    val name: String? = null
)
