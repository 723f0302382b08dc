/*
 * Wraps one supply document entity as a list item that uses the supply item layout, with its label
 * fixed at zero.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class SupplyItemModel(
    val document: DocumentEntity,
) : ItemViewModel {

    override val layoutId = R.layout.item_layout_supply

    override val label = 0

}
