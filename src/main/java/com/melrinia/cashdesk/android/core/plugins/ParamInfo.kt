package com.melrinia.cashdesk.android.core.plugins

/** One configuration value a server-side plugin holds for a provider: its [key] and [value]. */
data class ParamInfo(
    val key: String,
    val value: String
)
