/*
 * Wraps one OnlineOrder together with the UserContext as a list row, telling the list which layout
 * to inflate through layoutId and returning a fixed label of 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.models.ItemViewModel

data class OnlineOrderRetailItemModel(
    val onlineOrder: OnlineOrder,
    val userContext: UserContext
) : ItemViewModel {
    /**
     * The getter reads layoutRes at each access, so layoutRes, though declared below, is already
     * initialized when any caller reads layoutId.
     */
    override val layoutId: Int
        get() = layoutRes

    override val label: Int
        get() = 0

    private val layoutRes = R.layout.item_layout_online_order_retail

}
