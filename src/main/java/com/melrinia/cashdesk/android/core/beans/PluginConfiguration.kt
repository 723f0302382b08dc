package com.melrinia.cashdesk.android.core.beans

/** The settings a server-side plugin holds for the organization, by key. */
data class PluginConfiguration(
    val configuration: Map<String, String> = emptyMap()
)
