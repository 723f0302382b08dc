package com.melrinia.cashdesk.android.core.kkm.beans

import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion

/**
 * What a fiscal register tells about itself: maker and model, factory and registration numbers,
 * the fiscal drive's number and end date, how it is connected, the INN it is registered to and
 * the fiscal data format it works in.
 */
data class KkmInfo(
    val vendor: String? = null,
    val model: String? = null,
    val kkmNumber: String? = null,
    val regNumber: String? = null,
    val fiscalStorageNumber: String? = null,
    val fnEndDate: String? = null,
    val connectionType: String? = null,
    val organizationInn: String? = null,
    val ffdVersion: FFDVersion? = null
)
