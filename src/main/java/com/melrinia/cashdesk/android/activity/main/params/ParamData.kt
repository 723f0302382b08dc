package com.melrinia.cashdesk.android.activity.main.params

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ParamData : BaseObservable() {
    @Bindable
    var checked: Boolean = false

    @Bindable
    var error: String = "Error"

    // 192 and 553 are the binding ids of the error and value properties
    @get:Bindable
    var value: String = ""
        set(value) {
            // Any new value clears a shown error; validate sets it again if the value is still empty.
            error = ""
            notifyPropertyChanged(192)
            field = value
            notifyPropertyChanged(553)
        }
}
