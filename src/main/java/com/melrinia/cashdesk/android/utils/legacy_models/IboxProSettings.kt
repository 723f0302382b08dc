package com.melrinia.cashdesk.android.utils.legacy_models

import ibox.pro.sdk.external.PaymentController

/** Settings of a 2Can (iBox) terminal as the old app stored them (JSON). */
data class IboxProSettings(
    val login: String? = null,
    val secretKey: String? = null,
    val companyName: String? = null,
    val macAddress: String? = null,
    val pinCode: String? = null,
    val ipAddress: String? = null,
    val readerType: PaymentController.ReaderType? = null
)
