/*
 * Bindable loading, failure and error-text state for taking an order; its setters notify nothing
 * themselves.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class TakeOnlineOrderViewData: BaseObservable() {
    @get:Bindable var loading = false
    @get:Bindable var failed = false
    @get:Bindable var errorMessage = ""
}
