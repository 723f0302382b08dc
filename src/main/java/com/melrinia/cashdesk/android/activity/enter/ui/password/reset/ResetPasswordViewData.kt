package com.melrinia.cashdesk.android.activity.enter.ui.password.reset

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

// The numbers passed to notifyPropertyChanged are the generated data binding property ids.
class ResetPasswordViewData : BaseObservable() {

    @get:Bindable
    var phone: String = ""
        set(value) {
            field = value
            // A new phone clears the error shown under it.
            code = ""
            notifyPropertyChanged(324)
        }

    /**
     * Error text shown under the phone field; empty when there is none.
     */
    @get:Bindable
    var code: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(325)
        }

    @get:Bindable
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }
}
