/*
 * Holds the bindable state of the edit-client screen. Names and phone start as "---", so the view
 * shows dashes until real values arrive. Writes reach the views only after notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class EditLoyaltyClientViewData : BaseObservable() {
    @get:Bindable
    var isSaving = false
    @get:Bindable
    var errorMessage: String? = null

    @get:Bindable
    var lastName = "---"
    @get:Bindable
    var firstName = "---"
    @get:Bindable
    var middleName = "---"
    @get:Bindable
    var birthDate = ""
    @get:Bindable
    var email = ""
    @get:Bindable
    var phone = "---"
    @get:Bindable
    var tags = mutableListOf<String>()

    val clientId: String = ""
    var cardType: String = ""
}
