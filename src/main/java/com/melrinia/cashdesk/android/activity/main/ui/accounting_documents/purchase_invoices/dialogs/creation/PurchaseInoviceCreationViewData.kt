/*
 * Carries the bound fields of the invoice creation form. Setting contractorName or documentNumber
 * recomputes invalid from both values and notifies it along with the changed field. documentDate
 * has no notifying setter, so callers notify it themselves.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.BR
import java.util.ArrayList
import java.util.Calendar

class PurchaseInoviceCreationViewData : BaseObservable() {
    @Bindable
    var invalid = false

    @Bindable
    var contractorNames: List<String?> = ArrayList()

    @Bindable
    var contractorName: String? = null
        set(contractorName) {
            field = contractorName
            // invalid is true only when both values are non-empty: name "A" with number "" gives
            // false, then setting number "12" gives true.
            invalid = !this.contractorName.isNullOrEmpty() && !documentNumber.isNullOrEmpty()
            notifyPropertyChanged(BR.invalid)
            notifyPropertyChanged(BR.contractorName)
        }

    @Bindable
    var documentNumber: String? = ""
        set(value) {
            field = value
            invalid = !documentNumber.isNullOrEmpty() && !contractorName.isNullOrEmpty()
            notifyPropertyChanged(BR.invalid)
            notifyPropertyChanged(BR.documentNumber)
        }

    @Bindable
    var documentDate = Calendar.getInstance().timeInMillis
}
