/*
 * Holds the bindable form state for creating a supply document: the sender, the receiver, the
 * document number, the date and the list of receiver choices. Each update method stores one value,
 * recomputes valid from the three text fields and notifies data binding, so bound views refresh
 * both the field and the validity state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import java.util.Calendar

class SupplyDocumentCreationViewData : BaseObservable() {

    @get:Bindable
    var valid = false
        private set

    @get:Bindable
    var documentNumber: String? = ""
        private set

    @get:Bindable
    var documentDate = Calendar.getInstance().timeInMillis

    @get:Bindable
    var senderName: String? = ""


    @get:Bindable
    var receiverNames = mutableListOf<String>()

    @get:Bindable
    var receiverName: String? = ""

    fun updateSenderName(value: String?) {
        senderName = value
        // Valid only when sender, number and receiver are all non-null and non-empty. For example,
        // setting a sender while the number is still empty leaves valid false.
        valid = !senderName.isNullOrEmpty() && !documentNumber.isNullOrEmpty() && !receiverName.isNullOrEmpty()
        // binding ids of valid and senderName
        notifyPropertyChanged(65)
        notifyPropertyChanged(167)
    }

    fun updateDocumentNumber(value: String?) {
        documentNumber = value
        valid = !senderName.isNullOrEmpty() && !documentNumber.isNullOrEmpty() && !receiverName.isNullOrEmpty()
        // binding ids of valid and documentNumber
        notifyPropertyChanged(65)
        notifyPropertyChanged(BR.documentNumber)
    }

    fun updateReceiverName(value: String?) {
        receiverName = value
        valid = !senderName.isNullOrEmpty() && !documentNumber.isNullOrEmpty() && !receiverName.isNullOrEmpty()
        // binding ids of valid and receiverName
        notifyPropertyChanged(65)
        notifyPropertyChanged(175)
    }
}
