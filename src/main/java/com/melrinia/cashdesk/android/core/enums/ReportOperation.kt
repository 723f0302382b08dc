package com.melrinia.cashdesk.android.core.enums

/** Reports and closing operations run on a payment terminal. */
enum class ReportOperation {
    SHORT_REPORT,
    LONG_REPORT,
    Z_REPORT,
    RECONCILIATION,
    CLOSE_ARCHIVE
}
