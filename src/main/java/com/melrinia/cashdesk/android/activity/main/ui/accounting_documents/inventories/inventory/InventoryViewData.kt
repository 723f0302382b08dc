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
}
