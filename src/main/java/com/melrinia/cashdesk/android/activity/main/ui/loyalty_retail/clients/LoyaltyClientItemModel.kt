/*
 * List item model that wraps one loyalty Client, binds it to the item_layout_loyalty_client layout
 * and reports a label of 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.models.ItemViewModel

data class LoyaltyClientItemModel(
    val client: Client,
) : ItemViewModel {
    override val layoutId: Int
        get() = R.layout.item_layout_loyalty_client
    override val label: Int
        get() = 0
}
