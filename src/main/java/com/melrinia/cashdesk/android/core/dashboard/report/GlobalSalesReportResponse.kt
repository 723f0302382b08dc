package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

/** Sales by category for a period, with the totals over all categories. */
data class GlobalSalesReportResponse(
    val report: List<GlobalDashboardSalesReport> = emptyList(),
    val totalSellingPrice: BigDecimal? = null,
    val totalMarge: BigDecimal? = null,
    val totalDynamic: BigDecimal? = null
)
