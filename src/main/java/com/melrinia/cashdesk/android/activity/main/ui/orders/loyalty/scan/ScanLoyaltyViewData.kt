/*
 * Holds the typed or scanned card number and the error text as bindable properties for the layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * ViewData экрана скана скидочной карты
 */
class ScanLoyaltyViewData : BaseObservable() {

    @get:Bindable
    @set:Bindable
    var cardNumber: String = ""

    @get:Bindable
    @set:Bindable
    var errorMessage: String = ""
}
