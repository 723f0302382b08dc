/*
 * Wraps one online order item as a row of the order edit list, giving it a fixed layout and
 * deciding whether its mark icon shows.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import android.view.View
import androidx.annotation.LayoutRes
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.models.ItemViewModel

data class EditOnlineOrderItemViewModel(
    val item: OnlineOrderItem
) : ItemViewModel {
    @LayoutRes
    override val layoutId: Int = R.layout.item_layout_edit_online_order_item

    /**
     * Fixed at 0, while MarkCodeItemViewModel uses 1.
     */
    override val label: Int = 0

    /** The mark icon shows for a marked good. */
    fun getMarkVisibility(): Int =
        if (item.markType != null && item.markType != MarkType.UNKNOWN) View.VISIBLE else View.GONE
}
