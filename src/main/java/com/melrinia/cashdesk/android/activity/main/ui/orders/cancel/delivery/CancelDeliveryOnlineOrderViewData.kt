/*
 * Holds the cancel-delivery screen state as bindable properties; the setters do not notify, so
 * callers must call notifyPropertyChanged after each change.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class CancelDeliveryOnlineOrderViewData : BaseObservable() {

    @get:Bindable
    var loading: Boolean = false

    @get:Bindable
    var finished: Boolean = false

    @get:Bindable
    var errorMessage: String = ""

    @get:Bindable
    var statusInfo: String = ""
}
