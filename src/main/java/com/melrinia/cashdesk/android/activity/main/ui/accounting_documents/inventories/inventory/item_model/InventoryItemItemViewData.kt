/*
 * Bindable fields for one inventory item row. InventoryItemItemModel fills them and notifies each
 * change explicitly.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.item_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class InventoryItemItemViewData : BaseObservable() {
    @get:Bindable
    var name: String? = null

    @get:Bindable
    var quantity: String? = null

    @get:Bindable
    var barcode: String? = null

    @get:Bindable
    var isSent: Boolean = false
}
