/*
 * Holds bindable state for a supply document view: title, comment and several flags. Setting
 * readOnly also sets editable to its opposite and notifies both properties.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SupplyDocumentViewData : BaseObservable() {
    @Bindable
    var title: String? = null
    @Bindable
    var comment: String? = null
    @Bindable
    var checked: Boolean = false
    @Bindable
    var editable: Boolean = false
    @Bindable
    var visible: Boolean = false
    @Bindable
    var readOnly: Boolean = false
        set(value) {
            // editable is updated and announced before readOnly's own field is stored, so editable
            // listeners hear first.
            editable = !value
            notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.editable)
            field = value
            notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.readOnly)
        }
}
