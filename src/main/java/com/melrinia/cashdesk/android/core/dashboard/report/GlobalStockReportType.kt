package com.melrinia.cashdesk.android.core.dashboard.report

/** Which stock figure the report gives: quantities or their purchase value. */
enum class GlobalStockReportType {
    QUANTITY,
    PURCHASE_PRICE
}
