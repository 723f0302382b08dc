/*
 * Holds the name, quantity, price and sent flag of one item row. Each setter stores the value,
 * then calls notifyPropertyChanged so bound views reread that property.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.item_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

// Raw numbers are the generated data binding property ids
class DisplacementItemItemViewData : BaseObservable() {
    var name: String? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(282)
        }
    var quantity: String? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.quantity)
        }
    var price: String? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.price)
        }
    /**
     * DisplacementItemItemModel's init sets this from the document's isSent flag.
     */
    var sent: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.sent)
        }

}
