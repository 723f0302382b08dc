package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

/** The stock bought from one contractor: its quantity and total purchase price. */
data class GlobalDashboardContractorStockReport(
	val contractorName: String? = null,
	val inventory: BigDecimal? = null,
	val totalPurchasePrice: BigDecimal? = null
)
