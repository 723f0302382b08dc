package com.melrinia.cashdesk.android.core.documents.route_sheets

/** Status of a route sheet on the server. */
enum class RouteSheetStatus(val compareCode: Int) {
    NEW(0),
    DISTRIBUTED(1),
    IN_WORK(2),
    FINISHED(3),
    DELETED(4)
}
