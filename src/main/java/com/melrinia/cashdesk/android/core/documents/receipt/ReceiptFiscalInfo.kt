package com.melrinia.cashdesk.android.core.documents.receipt

/** Fiscal requisites of a receipt as they are sent to the server after registration. */
data class ReceiptFiscalInfo(
    val receiptId: Long?,
    val kkmId: Long?,
    val receiptNumber: Long? = null,
    val shiftNumber: Long? = null,
    val fd: String? = null,
    val fn: String? = null,
    val fp: String? = null,
    val ts: Long? = null,
    val deviceModel: String? = null,
    val deviceSn: String? = null
)
