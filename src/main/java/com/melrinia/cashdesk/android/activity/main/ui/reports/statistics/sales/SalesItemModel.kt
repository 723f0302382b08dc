/*
 * Wraps one SaleItem as a list row drawn with item_seles_good, using label 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

data class SalesItemModel(val item: SaleItem) : ItemViewModel {
    override val layoutId = R.layout.item_seles_good
    override val label: Int = 0
}
