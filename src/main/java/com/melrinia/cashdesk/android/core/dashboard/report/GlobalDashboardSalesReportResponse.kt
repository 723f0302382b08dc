/*
 * Bundles report rows with three BigDecimal totals; every property is read-only and required.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class GlobalDashboardSalesReportResponse(
	val report: List<GlobalDashboardSalesReport>,
	val totalSellingPrice: BigDecimal,
	val totalMarge: BigDecimal,
	val totalDynamic: BigDecimal
)
