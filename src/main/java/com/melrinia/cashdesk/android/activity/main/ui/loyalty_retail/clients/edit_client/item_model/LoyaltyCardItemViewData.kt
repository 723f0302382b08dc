/*
 * Bindable name and description of one loyalty card row. Whoever sets them must call
 * notifyPropertyChanged afterwards.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.item_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class LoyaltyCardItemViewData : BaseObservable() {
    @get:Bindable
    var name: String? = ""
    @get:Bindable
    var description: String? = ""
}
