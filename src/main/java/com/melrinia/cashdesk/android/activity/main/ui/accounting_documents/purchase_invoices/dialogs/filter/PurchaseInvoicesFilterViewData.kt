package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Both dates start at 0 until the view model copies the saved-state values in when it is created.
 */
class PurchaseInvoicesFilterViewData : BaseObservable() {
    @Bindable
    var dateFrom = 0L
        set(value) {
            field = value
            // notifies the bound views of the change
            notifyPropertyChanged(142)
        }
    @Bindable
    var dateTo = 0L
        set(value) {
            field = value
            // notifies the bound views of the change
            notifyPropertyChanged(145)
        }
}
