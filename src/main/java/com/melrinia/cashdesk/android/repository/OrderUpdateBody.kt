package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

/**
 * One entry of the online orders' info update (PUT online_orders/list/info): the order's id with
 * the status and substatus it is to take.
 */
data class OrderUpdateBody(
    val id: Long,
    val status: OnlineOrderStatusType?,
    val substatusId: Long?
) {
    companion object {
        /** The update for the order as its container now stands. */
        fun of(container: OnlineOrderContainer) = OrderUpdateBody(
            id = container.onlineOrder.id,
            status = container.onlineOrder.currentStatusType,
            substatusId = container.onlineOrder.substatusId
        )
    }
}
