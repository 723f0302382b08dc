package com.melrinia.cashdesk.android.core.dashboard.report

/** Stock by supplier for the dashboard, optionally only the goods in stock. */
data class PremiumDashboardStockSalesResponse(
    val report: List<GlobalDashboardContractorStockReport> = emptyList()
)
