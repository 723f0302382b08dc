package com.melrinia.cashdesk.android.rest.bean.valvotra.info

import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import java.math.BigDecimal

/** An instalment order as the provider reports it; date is an ISO timestamp. */
data class OrderInfo(
    val id: String,
    val status: ValvotraOrderStatus,
    val date: String?,
    val amount: BigDecimal?
)

/** Answer to order creation and status requests. */
data class OrderInfoResponse(
    val order: OrderInfo,
    val redirectUrl: String? = null
)

/** What has been refunded of an order so far. */
data class RefundInfo(val totalRefundedAmount: BigDecimal?)

/** Answer to a refund request. */
data class RefundResponse(val refund: RefundInfo)

/** Answer to a cancellation. */
data class CancelResponse(val status: ValvotraOrderStatus)
