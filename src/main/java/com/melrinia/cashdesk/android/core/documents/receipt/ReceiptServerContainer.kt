package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt

/**
 * A receipt that came in through the local web server, with the id the caller gave it; sent to the
 * backend, it names the online order it pays or returns and carries the receipt's fiscal data.
 */
data class ReceiptServerContainer(
    val uuid: String?,
    val receipt: Receipt,
    val onlineOrderId: Long? = null,
    val fiscalInfo: ReceiptFiscalInfo? = null
)
