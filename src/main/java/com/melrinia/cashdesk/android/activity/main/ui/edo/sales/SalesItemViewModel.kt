package com.melrinia.cashdesk.android.activity.main.ui.edo.sales

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardSalesReport
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * Equality compares the wrapped report, so two rows with equal reports count as the same item.
 */
data class SalesItemViewModel(
    val item: GlobalDashboardSalesReport,
) : ItemViewModel {

    override val layoutId = R.layout.item_layout_sales_item

    override val label = 0

}
