/*
 * Holds an editable comment string that notifies data-binding observers whenever it is assigned.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SupplyDocumentCommentViewData : BaseObservable() {

    @get:Bindable
    var comment: String = ""
        set(value) {
            // The field is assigned before notifying so that observers read the new text.
            field = value
            // data binding id of this property
            notifyPropertyChanged(153)
        }

}
