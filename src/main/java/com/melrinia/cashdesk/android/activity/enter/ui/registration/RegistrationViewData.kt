/*
 * Holds the registration form's fields, their error texts and status flags as observable
 * properties for a data-bound layout; RegistrationViewModel fills them in and validates them. Only
 * the setter of passwordError announces its own change. For the other properties, the view model
 * calls notifyPropertyChanged after assigning them.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// The numbers passed to notifyPropertyChanged are the generated BR ids of the bound properties.
class RegistrationViewData : BaseObservable() {

    /**
     * The phone field starts with the "+7" prefix already in it rather than empty.
     */
    @get:Bindable
    var phone: String = "+7"
        set(value) {
            field = value
        }
    @get:Bindable
    var phoneError: String = ""
    @get:Bindable
    var password: String = ""
    @get:Bindable
    var passwordError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(309)
        }

    @get:Bindable
    var lastName: String = ""
    @get:Bindable
    var lastNameError: String = ""

    @get:Bindable
    var firstName: String = ""
    @get:Bindable
    var firstNameError: String = ""

    @get:Bindable
    var middleName: String = ""
    @get:Bindable
    var middleNameError: String = ""

    @get:Bindable
    var inn: String = ""
    @get:Bindable
    var innError: String = ""

    @get:Bindable
    var agreementAccepted = false
    var agreementError: String? = null
    var confirmRequired = false

    /**
     * This flag is passed, together with the registration info, to the confirmation screen.
     */
    @get:Bindable
    var withPin = true

    @get:Bindable
    var submitting = false
}
