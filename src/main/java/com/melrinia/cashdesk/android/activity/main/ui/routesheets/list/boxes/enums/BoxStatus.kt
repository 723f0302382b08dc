package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.enums

/**
 * Scan state of one order's box in the boxes list: not yet checked, found, or missing.
 */
enum class BoxStatus {
    DEFAULT,
    SUCCESS,
    FAIL
}
