package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * View model for mark codes to remove
 *
 * @param markCode mark code of product item
 * @param isWeight this item is avg weight product
 * @param removeMarkCode lambda for delete mark code by item
 */
data class RemoveMarkCodeItemViewModel(
    val count: Int,
    val markCode: String,
    val isWeight: Boolean,
    val removeMarkCode: (String) -> Unit
) : ItemViewModel {

    /**
     * A property declared in the class body, so it is left out of the data class equals and
     * hashCode.
     */
    override val layoutId = R.layout.item_layout_remove_mark_code

    /** The only row kind of its list. */
    override val label: Int = 0

}
