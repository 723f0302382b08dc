/*
 * Holds the inventory comment text as an observable, bindable description that starts out empty.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class InventoryCommentViewData : BaseObservable() {
    @get:Bindable
    var description: String = ""
}
