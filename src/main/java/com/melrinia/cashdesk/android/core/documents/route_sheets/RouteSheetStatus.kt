package com.melrinia.cashdesk.android.core.documents.route_sheets

/** Status of a route sheet on the server. */
enum class RouteSheetStatus {
    NEW,
    DISTRIBUTED,
    IN_WORK,
    FINISHED,
    DELETED
}
