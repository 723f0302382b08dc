package com.melrinia.cashdesk.android.core.kkm.beans

import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion

/**
 * A register as the server keeps it: its organization, the app that registered it, its data, and
 * the configuration (JSON) the app stores and the part of it the user may not change.
 */
data class KkmServerInfo(
    val id: Long? = null,
    val organizationId: String? = null,
    val organizationOgrn: String? = null,
    val organizationInn: String? = null,
    val version: String? = null,
    val sm: String? = null,
    val configuration: String? = null,
    val vendor: String? = null,
    val model: String? = null,
    val kkmNumber: String? = null,
    val fsNumber: String? = null,
    val fsEndDate: String? = null,
    val regNumber: String? = null,
    val connectionType: String? = null,
    val ffdVersion: FFDVersion? = null,
    val application: String? = null,
    val config: String? = null,
    val restrictedConfig: String? = null
)
