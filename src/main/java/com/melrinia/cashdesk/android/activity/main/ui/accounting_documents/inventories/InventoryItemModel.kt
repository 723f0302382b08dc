/*
 * Wraps one inventory document as a list item that uses the inventory item layout and a label
 * value of 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class InventoryItemModel(val inventoryDocument: InventoryDocumentEntity) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_inventory
    override val label: Int = 0
}
