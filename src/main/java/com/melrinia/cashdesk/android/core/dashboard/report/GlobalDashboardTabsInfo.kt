/*
 * Holds read-only BigDecimal dashboard figures, any of which may be absent.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

/**
 * Each property defaults to null, so callers can pass any subset by name and readers must handle
 * the missing ones.
 */
data class GlobalDashboardTabsInfo(
	val agingNomenclatureTotalPurchasePrice: BigDecimal? = null,
	val planAmount: BigDecimal? = null,
	val factAmount: BigDecimal? = null,
	val realization: BigDecimal? = null,
	val averageMonthTurnover: BigDecimal? = null,
	val availableNomenclaturePercent: BigDecimal? = null,
	val availableGroupANomenclaturePercent: BigDecimal? = null,
	val problemCategoryQuantity: BigDecimal? = null
)
