package com.melrinia.cashdesk.android.core.documents.route_sheets

/**
 * How a route sheet came to this device: loaded for the courier, found by search, or found but
 * older than three days.
 */
enum class FlowType {
    LOAD,
    FOUND,
    FOUND_EXPIRED
}
