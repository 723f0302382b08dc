package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import com.melrinia.cashdesk.android.models.ItemViewModel

class PriceDescendingComparator : Comparator<ItemViewModel> {

    /**
     * По убыванию цены товаров
     * @param o2 [SalesItemModel]
     * @param o1 [SalesItemModel]
     */
    override fun compare(o1: ItemViewModel, o2: ItemViewModel): Int  {
        // BigDecimal comparison ignores scale, and arguments must be SalesItemModel.
        return when {
            (o2 as SalesItemModel).item.price > (o1 as SalesItemModel).item.price -> 1
            o2.item.price < o1.item.price -> -1
            else -> 0
        }
    }
}
