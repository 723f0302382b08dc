/*
 * Holds a bindable name, barcode and checked flag. The default setters send no change
 * notification, so callers must notify after assigning.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SupplyBoxViewData : BaseObservable() {
    @Bindable
    var name: String? = null
    @Bindable
    var barcode: String? = null
    @Bindable
    var checked: Boolean = false
}
