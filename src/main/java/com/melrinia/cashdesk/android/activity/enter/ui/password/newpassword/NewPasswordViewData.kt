package com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

// The numbers passed to notifyPropertyChanged are the generated data binding property ids.
class NewPasswordViewData : BaseObservable() {

    /**
     * The new password; a change clears its error.
     */
    @get:Bindable
    var password: String = ""
        set(value) {
            field = value
            passwordError = ""
            notifyPropertyChanged(285)
        }

    /**
     * The repeated password, bound to the confirmation field.
     */
    @get:Bindable
    var phone: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(324)
        }

    @get:Bindable
    var passwordError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(286)
        }

    @get:Bindable
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }
}
