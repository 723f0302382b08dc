package com.melrinia.cashdesk.android.core.documents.route_sheets

/**
 * A box on a route sheet: the orders packed in it, the box numbers scanned so far, and for each
 * other box the orders it shares with this one.
 */
data class BoxOrder(
    val boxNumber: String,
    val ordersBox: List<String?>?,
    val scanned: List<String>,
    val otherBoxes: Map<String, List<String?>>
)
