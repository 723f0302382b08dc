package com.melrinia.cashdesk.android.core.documents.route_sheets

/** Delivery priority of a route sheet. */
enum class RouteSheetPriority {
    LOW,
    NORMAL,
    HIGH
}
