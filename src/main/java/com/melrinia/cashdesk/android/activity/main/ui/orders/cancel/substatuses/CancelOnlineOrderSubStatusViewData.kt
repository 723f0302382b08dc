/*
 * Holds the bindable state for the cancel sub-status screen; callers must call
 * notifyPropertyChanged themselves for loading, subStatusName and statusInfo.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

class CancelOnlineOrderSubStatusViewData : BaseObservable() {

    @Bindable
    var loading = false

    @Bindable
    var subStatusName = ""

    @Bindable
    var statusInfo = ""

    @Bindable
    var errorText = ""
        set(value) {
            // errorVisible has no field of its own and is computed from errorText, so both are
            // notified together.
            field = value
            notifyPropertyChanged(BR.errorText)
            notifyPropertyChanged(BR.errorVisible)
        }

    @get:Bindable
    val errorVisible: Boolean
        get() = errorText.isNotEmpty()
}
