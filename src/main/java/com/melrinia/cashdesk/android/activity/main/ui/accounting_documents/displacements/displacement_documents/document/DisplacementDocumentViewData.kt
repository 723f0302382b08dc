package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

class DisplacementDocumentViewData : BaseObservable() {

    var documentNumber: String? = null
    var documentDate: String? = null
    var create: Boolean = false
    var editable: Boolean = false
        @Bindable get
    @Bindable var loading: Boolean = false

    /** The document was sent to this trade object and can be accepted here. */
    var acceptVisible: Boolean = false
        @Bindable get

    // Raw numbers are the generated data binding property ids
    var sent: Boolean = false
        @Bindable get
        set(value) {
            editable = !value
            notifyPropertyChanged(BR.editable)

            field = value
            notifyPropertyChanged(365)
        }

}
