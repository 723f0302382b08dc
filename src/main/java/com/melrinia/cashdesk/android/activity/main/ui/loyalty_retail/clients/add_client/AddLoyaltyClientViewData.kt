/*
 * Holds the form state for adding a loyalty client: saving and error status, validity, name, birth
 * date and contact fields, a phone split into a code and a number, and extra phone numbers. The
 * getters are bindable but the setters are plain, so bound views refresh only after
 * notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class AddLoyaltyClientViewData : BaseObservable() {
    @get:Bindable
    var isSaving = false
    @get:Bindable
    var errorMessage: String? = null

    @get:Bindable
    var isValid = false

    @get:Bindable
    var lastName = ""
    @get:Bindable
    var firstName = ""
    @get:Bindable
    var middleName = ""
    @get:Bindable
    var birthDate = ""
    @get:Bindable
    var email: String? = ""
    @get:Bindable
    var cardNumber: String? = ""

    /**
     * Country code is prefilled with "+7", so only the number starts empty.
     */
    @get:Bindable
    var phoneCode = "+7"
    @get:Bindable
    var phoneNumber = ""
    @get:Bindable
    var discountCode: String? = ""
    @get:Bindable
    var note: String? = ""
    @get:Bindable
    var extraPhoneNumbers = mutableListOf<String>()

    val clientId: String = ""
    var cardType: String = ""
}
