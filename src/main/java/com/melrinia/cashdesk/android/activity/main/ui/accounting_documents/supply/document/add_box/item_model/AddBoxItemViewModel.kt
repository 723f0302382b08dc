/*
 * Turns one DocumentItem into a list row with a fixed layout and a zero label. At construction it
 * copies the item's name into bindable view data and announces it, so later name changes on the
 * item do not reach the row.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.item_model

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.models.ItemViewModel

data class AddBoxItemViewModel(val documentItem: DocumentItem
) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_add_box_item
    override val label: Int = 0

    /**
     * This is not part of the data class equals or hashCode, which compare documentItem only.
     */
    @JvmField
    val viewData = AddBoxItemViewData()

    init {
        viewData.name = documentItem.name
        viewData.notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.name)
    }
}
