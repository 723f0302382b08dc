package com.melrinia.cashdesk.android.core.documents.route_sheets

/** Whether the boxes of a route sheet were checked on loading. */
enum class BoxStatus {
    NEW,
    CHECKED,
    NOT_CHECKED
}
