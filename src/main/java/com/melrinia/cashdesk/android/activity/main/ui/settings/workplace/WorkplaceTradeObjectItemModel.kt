/*
 * Holds one trade-object row for the workplace settings list, drawn with one fixed layout
 * resource.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

data class WorkplaceTradeObjectItemModel(
    val name: String,
    val check: Boolean,
    val enabled: Boolean,
    val tap: (Boolean) -> Unit
) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_workplace_trade_object

    /**
     * Always 0, whatever the row's data.
     */
    override val label: Int
        get() = 0
}
