package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

/** Sales of one goods category over the report period: revenue, margin and its change. */
data class GlobalDashboardSalesReport(
	val categoryName: String? = null,
	val sales: BigDecimal? = null,
	val marge: BigDecimal? = null,
	val dynamic: BigDecimal? = null
)
