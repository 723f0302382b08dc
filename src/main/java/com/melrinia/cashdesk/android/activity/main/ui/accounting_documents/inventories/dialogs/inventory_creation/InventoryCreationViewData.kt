/*
 * View state for the creation dialog's document number and date. The number setter keeps
 * hasDocumentNumber in step with it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import java.util.Calendar

class InventoryCreationViewData : BaseObservable() {
    @get:Bindable
    var hasDocumentNumber = false
        private set
    var documentNumber: String? = ""
        set(value) {
            field = value
            // Both null and empty text count as no number. The setter then notifies both
            // properties, so views bound to either one refresh.
            hasDocumentNumber = !field.isNullOrEmpty()
            notifyPropertyChanged(BR.hasDocumentNumber)
            notifyPropertyChanged(BR.documentNumber)
        }

    @get:Bindable
    var documentDate: Long = Calendar.getInstance().timeInMillis
}
