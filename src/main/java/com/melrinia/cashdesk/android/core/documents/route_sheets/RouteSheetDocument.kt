package com.melrinia.cashdesk.android.core.documents.route_sheets

/**
 * The head of a route sheet: number and date, status and priority, the courier it is given to,
 * the delivery window of its orders, and how it came to this device. Times are epoch ms.
 */
data class RouteSheetDocument(
    val id: Long,
    val organizationId: String? = null,
    val tradeObjectId: String? = null,
    val documentNumber: String? = null,
    val documentDate: Long = 0L,
    val status: RouteSheetStatus? = null,
    val priority: RouteSheetPriority? = null,
    val courierUserId: Long? = null,
    val courierUserName: String? = null,
    val firstDeliveryTime: Long? = null,
    val lastDeliveryTime: Long? = null,
    val changed: Long? = null,
    var flowType: FlowType? = null
)
