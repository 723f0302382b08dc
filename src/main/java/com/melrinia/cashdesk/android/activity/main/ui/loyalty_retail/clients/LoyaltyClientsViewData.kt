package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * State of the loyalty clients screen: the message shown when a search finds nobody. The view
 * model raises property 187 after setting it; the layout reads it as [text].
 */
class LoyaltyClientsViewData : BaseObservable() {
    @get:Bindable
    var emptyMessage: String? = null

    val text: String?
        get() = emptyMessage
}
