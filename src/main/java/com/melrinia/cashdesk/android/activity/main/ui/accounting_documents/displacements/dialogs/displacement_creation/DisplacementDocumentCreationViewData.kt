/*
 * Holds the bound fields of the displacement creation form and recomputes canSave whenever the
 * number, source name or destination name changes. canSave ends up true only when all three are
 * non-empty; for example number "12" and source "A" with an empty destination leave it false. Each
 * setter notifies canSave before the changed field itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.BR
import java.util.Calendar

class DisplacementDocumentCreationViewData: BaseObservable() {

    var documentDate: Long = Calendar.getInstance().timeInMillis
    var tradeObjectNames: MutableList<String> = arrayListOf()

    @JvmField
    @Bindable
    var documentNumber: String? = ""

    @JvmField
    @Bindable
    var fromName: String? = ""

    @Bindable
    var toName: String? = ""
        set(value) {
            field = value
            canSave = value.isNullOrEmpty().not() && documentNumber.isNullOrEmpty().not() && fromName.isNullOrEmpty().not()
            notifyPropertyChanged(BR.canSave)
            notifyPropertyChanged(BR.toName)
        }

    @Bindable
    var canSave = false


    fun setDocumentNumber(documentNumber: String?) {
        this.documentNumber = documentNumber
        canSave = fromName.isNullOrEmpty().not() && toName.isNullOrEmpty().not() && documentNumber.isNullOrEmpty().not()
        notifyPropertyChanged(BR.canSave)
        notifyPropertyChanged(BR.documentNumber)
    }

    fun setFromName(fromName: String?) {
        this.fromName = fromName
        canSave = fromName.isNullOrEmpty().not() && toName.isNullOrEmpty().not() && documentNumber.isNullOrEmpty().not()
        notifyPropertyChanged(BR.canSave)
        notifyPropertyChanged(BR.fromName)
    }


}
