/*
 * Holds the bindable display strings for one goods row: name, formatted price and quantity, plus
 * the sent flag. SupplyBoxItemModel notifies after setting each one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.item_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SupplyBoxItemViewData : BaseObservable() {
    @Bindable
    var name: String? = null
    @Bindable
    var quantity: String? = null
    @Bindable
    var price: String? = null
    @Bindable
    var sent: Boolean = false
}
