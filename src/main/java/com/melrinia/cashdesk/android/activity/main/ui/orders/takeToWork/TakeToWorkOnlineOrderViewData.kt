/*
 * Holds the bindable busy flag and error text shown while orders are taken to work; setters do not
 * notify bindings on their own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class TakeToWorkOnlineOrderViewData : BaseObservable() {

    @get:Bindable
    var processing: Boolean = false

    @get:Bindable
    var errorVisible: Boolean = false

    @get:Bindable
    var errorMessage: String = ""
}
