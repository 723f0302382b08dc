package com.melrinia.cashdesk.android.core.documents.orders

import java.math.BigDecimal

/**
 * The head of an online order: where it belongs, its status and sub-status, how and when it is
 * delivered, who works on it and until when it is locked to them, its total and whether it is
 * paid. Times are epoch milliseconds.
 */
data class OnlineOrder(
    val id: Long,
    val organizationId: String?,
    val tradeObjectId: String?,
    val externalId: String? = null,
    var currentStatusType: OnlineOrderStatusType? = null,
    val currentStatus: StatusRecord = StatusRecord(),
    var substatusId: Long? = null,
    val deliveryType: DeliveryType? = null,
    val deliveryTime: Long? = null,
    val orderTime: Long? = null,
    val address: String? = null,
    val cashierName: String? = null,
    val responsiblePersonLogin: String? = null,
    val endLockTime: Long? = null,
    var totalAmount: BigDecimal = BigDecimal.ZERO,
    val paid: Boolean? = null,
    var printFlag: Boolean = false,
    var boxNumbers: List<String>? = null,
    val routeSheetDocumentNumber: String? = null,
    /** The order's note (the client's wishes for the delivery), as the route sheet's orders carry it. */
    val comment: String? = null
) {
    /** The order's latest status change: the status and when it was set (epoch ms). */
    data class StatusRecord(
        val status: OnlineOrderStatusType? = null,
        val dateAdded: Long? = null
    )
}
