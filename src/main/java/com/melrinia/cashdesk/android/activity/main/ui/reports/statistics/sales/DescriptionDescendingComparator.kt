/*
 * Orders sales rows by item description in reverse alphabetical order by comparing o2 against o1;
 * both arguments must be SalesItemModel, or the cast throws.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import com.melrinia.cashdesk.android.models.ItemViewModel

class DescriptionDescendingComparator : Comparator<ItemViewModel> {

    /**
     * По убыванию описания
     * @param o1 [SalesItemModel]
     * @param o2 [SalesItemModel]
     */
    override fun compare(o1: ItemViewModel, o2: ItemViewModel): Int {
        return (o2 as SalesItemModel).item.description.compareTo((o1 as SalesItemModel).item.description)
    }
}
