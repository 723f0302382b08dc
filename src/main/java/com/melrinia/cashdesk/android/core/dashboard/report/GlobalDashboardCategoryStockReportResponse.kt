package com.melrinia.cashdesk.android.core.dashboard.report

/** Stock grouped as the dashboard asked ([GlobalStockReportViewType], [GlobalStockReportType]). */
data class GlobalDashboardCategoryStockReportResponse(
    val report: List<GlobalDashboardContractorStockReport> = emptyList()
)
