package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class InventoryViewData : BaseObservable() {
    @get:Bindable
    var documentNumber: String? = null

    /**
     * isLoading and isEmpty are not Bindable, so bindings never see their changes.
     */
    var isLoading = false

    var isEmpty = false

    @get:Bindable
    var isSent: Boolean = false

    /** The document's amount and item count, as text. */
    var amount: String? = null

    var itemsCount: String? = null

    /** Whether the document can be sent now; shows the send button. */
    var isSendEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(490)
        }

    /** A send is running; shows the progress bar. */
    var isSending: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(365)
        }

    @get:Bindable
    val sendButtonVisible: Boolean
        get() = isSendEnabled

    @get:Bindable
    val progressVisible: Boolean
        get() = isSending
}
