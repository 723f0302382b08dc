/*
 * Holds the bindable comment text; setting it sends no change notice, so writers call
 * notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class PurchaseInvoiceCommentViewData : BaseObservable() {
    @Bindable
    var comment: String = ""
}
