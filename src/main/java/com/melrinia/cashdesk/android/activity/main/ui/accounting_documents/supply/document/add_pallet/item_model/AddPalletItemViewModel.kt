/*
 * Turns one DocumentItem into a pallet-list row with a fixed layout and a zero label. At
 * construction it copies the item's name into bindable view data and notifies, so later changes on
 * the item are not reflected.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.item_model

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.models.ItemViewModel

data class AddPalletItemViewModel(val documentItem: DocumentItem
) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_box_item
    override val label: Int = 0

    /**
     * This is not part of the data class equals or hashCode, which compare documentItem only.
     */
    @JvmField
    val viewData = AddPalletItemViewData()

    init {
        viewData.name = documentItem.name
        viewData.notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.name)
    }
}
