/*
 * Holds the bindable state of the registration confirmation form and checks, before submission,
 * that a confirmation code was entered. Setting these fields does not notify the binding, so
 * callers call notifyPropertyChanged themselves.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm

import android.content.Context
import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R

class RegistrationConfirmData: BaseObservable() {
    var isEnabled = false
    var propertyId = 0
    var isPinVisible = false
    var loading = false
    val hint = "Введите код доступа, который был отправлен на номер телефона"
    var login = ""
    var confirmationCode = ""
    var alpha = 1.0f
    var errorText: String = ""

    /**
     * Returns false only when confirmationCode is empty; a non-empty code leaves any earlier
     * errorText in place.
     */
    fun validate(context: Context): Boolean {
        var valid = true
        if (confirmationCode.isEmpty()) {
            // The message is stored and the bound property is notified
            errorText = context.getString(R.string.field_empty_error)
            notifyPropertyChanged(BR.errorText)
            valid = false
        }
        return valid
    }
}
