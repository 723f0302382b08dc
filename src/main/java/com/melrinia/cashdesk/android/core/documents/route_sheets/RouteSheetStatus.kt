package com.melrinia.cashdesk.android.core.documents.route_sheets

/** Status of a route sheet on the server. */
enum class RouteSheetStatus(val compareCode: Int, val description: String) {
    NEW(0, "Новый"),
    DISTRIBUTED(1, "Распределён"),
    IN_WORK(2, "В работе"),
    FINISHED(3, "Завершён"),
    DELETED(4, "Удалён")
}
