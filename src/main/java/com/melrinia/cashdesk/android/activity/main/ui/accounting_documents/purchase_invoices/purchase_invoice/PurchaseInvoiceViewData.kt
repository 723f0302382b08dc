package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class PurchaseInvoiceViewData : BaseObservable() {
    @Bindable
    var number: String? = null
    @Bindable
    var isEnabled: Boolean = false
    @Bindable
    var isVisible: Boolean = false
    var isChanged = false
    /** The document can be sent now (send button shown). */
    @Bindable
    var canOpen: Boolean = false
    /** A send is running (progress shown). */
    @Bindable
    var showProgress: Boolean = false
    /** Number of the invoice's items shown, as text. */
    @Bindable
    var itemCount: String? = null
    /** The invoice is already on the server. */
    @Bindable
    var sent: Boolean? = null
    /** The invoice can be sent: not sent yet and has items. */
    @Bindable
    var canSend: Boolean = false
}
