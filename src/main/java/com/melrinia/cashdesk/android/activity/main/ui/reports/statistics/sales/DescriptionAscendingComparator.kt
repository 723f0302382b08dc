/*
 * Orders sales rows alphabetically by their item description, ascending; both arguments must be
 * SalesItemModel, or the cast throws ClassCastException.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import com.melrinia.cashdesk.android.models.ItemViewModel

class DescriptionAscendingComparator : Comparator<ItemViewModel> {

    /**
     * По возрастанию описания
     * @param o1 [SalesItemModel]
     * @param o2 [SalesItemModel]
     */
    override fun compare(o1: ItemViewModel, o2: ItemViewModel): Int {
        return (o1 as SalesItemModel).item.description.compareTo((o2 as SalesItemModel).item.description)
    }
}
