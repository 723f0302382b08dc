/*
 * Holds the bindable state of the code confirmation screen. Setting phone, codeError or inProgress
 * notifies data binding. Setting code raises no notification, so assigning it in code does not
 * refresh bound views.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode

import androidx.databinding.BaseObservable

// The numbers passed to notifyPropertyChanged are the generated data binding property ids.
class ConfirmCodeViewData : BaseObservable() {

    var phone: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(324)
        }

    var code: String = ""

    var codeError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(116)
        }

    var inProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(365)
        }

}
