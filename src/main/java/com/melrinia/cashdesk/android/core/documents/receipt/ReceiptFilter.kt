package com.melrinia.cashdesk.android.core.documents.receipt

/**
 * One page of the receipt list that the local web server asks for: the page, its size and offset,
 * and the filters on processing state, fiscal mode, RRN/UUID range, authorization UUID, status and
 * refund mode. A null filter does not filter.
 */
data class ReceiptFilter(
    val page: Int,
    val pageSize: Int,
    val offset: Int,
    val isProcessed: Boolean? = null,
    val isFiscalMode: Boolean? = null,
    val startRRN: String? = null,
    val startUUID: String? = null,
    val finishRRN: String? = null,
    val finishUUID: String? = null,
    val authUUID: String? = null,
    val filterByStatus: String? = null,
    val filterByRefundMode: Boolean? = null
)
