package com.melrinia.cashdesk.android.core.documents.route_sheets

/** Delivery priority of a route sheet. */
enum class RouteSheetPriority(val description: String) {
    LOW("Низкий"),
    NORMAL("Обычный"),
    HIGH("Высокий")
}
