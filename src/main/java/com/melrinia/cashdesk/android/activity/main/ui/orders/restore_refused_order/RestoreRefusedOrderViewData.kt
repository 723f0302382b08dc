package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * State of the restore-refused-order dialog. Setters do not notify; each assignment must be
 * followed by notifyPropertyChanged.
 */
class RestoreRefusedOrderViewData : BaseObservable() {
    @get:Bindable var errorMessage: String? = null
    @get:Bindable var hasError = false
    @get:Bindable var inProgress = false
    @get:Bindable var comment: String? = null
}
