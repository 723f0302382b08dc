package com.melrinia.cashdesk.android.core.documents.route_sheets

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

/** An order on a route sheet: its place in the route, the buyer and address, and its boxes. */
data class RouteSheetOrder(
    val id: Long,
    val externalId: String = "",
    val routeSheetDocumentPosition: Int = 0,
    val currentStatusType: OnlineOrderStatusType = OnlineOrderStatusType.NEW,
    val deliveryTime: Long? = null,
    val clientName: String? = null,
    val address: String? = null,
    val comment: String? = null,
    val paid: Boolean? = null,
    val boxNumbers: List<String>? = null
)
