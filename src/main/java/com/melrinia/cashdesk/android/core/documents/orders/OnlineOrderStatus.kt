package com.melrinia.cashdesk.android.core.documents.orders

/** A status change of an online order sent to the server, with the sub-status or decline reason. */
data class OnlineOrderStatus(
    val documentId: Long,
    val status: OnlineOrderStatusType,
    val substatusId: Long? = null,
    val declineMessage: String? = null
)
