package com.melrinia.cashdesk.android.core.dashboard.report

/** How the stock report is grouped. */
enum class GlobalStockReportViewType {
    CATEGORY,
    CONTRACTOR
}
