/*
 * One sold line with its description, unit, and changeable quantity and price.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import java.math.BigDecimal

data class SaleItem(val description: String, var count: BigDecimal, var price: BigDecimal, val unitName: String)
