/*
 * Holds the email dialog's editable address and validity flag as data-binding properties.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class EmailEditDialogViewData : BaseObservable() {

    @Bindable
    var email = ""

    @Bindable
    var valid = false

}
