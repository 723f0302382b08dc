/*
 * Holds the single observable loading flag for the inventories screen; each assignment stores the
 * value and notifies data binding so bound views refresh.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

class InventoriesViewData : BaseObservable(){

    @get:Bindable
    var loading: Boolean = false
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(BR.loading)
        }

}
