/*
 * One row per box number, built in sorted order by OnlineOrderItemModel; all rows share one kind.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

data class BoxOrderItemModel(
    @JvmField val boxNumber: String
) : ItemViewModel {

    override val label: Int = 0

    override val layoutId = R.layout.item_layout_box_order

}
