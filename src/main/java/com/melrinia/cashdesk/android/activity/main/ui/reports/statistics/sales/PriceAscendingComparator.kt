/*
 * Orders sales rows by item price from lowest to highest, giving 1, -1 or 0 by hand; both
 * arguments must be SalesItemModel, or the cast throws.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import com.melrinia.cashdesk.android.models.ItemViewModel

class PriceAscendingComparator : Comparator<ItemViewModel> {

    /**
     * По возрастанию цены товаров
     * @param o1 [SalesItemModel]
     * @param o2 [SalesItemModel]
     */
    override fun compare(o1: ItemViewModel, o2: ItemViewModel): Int  {
        return when {
            (o1 as SalesItemModel).item.price > (o2 as SalesItemModel).item.price -> 1
            // o1 and o2 are already smart-cast to SalesItemModel by the casts on the previous
            // branch.
            o1.item.price < o2.item.price -> -1
            else -> 0
        }
    }
}
