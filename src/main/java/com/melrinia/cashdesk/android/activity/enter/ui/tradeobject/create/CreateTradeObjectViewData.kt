package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CreateTradeObjectViewData @Inject constructor(@ApplicationContext context: Context) : BaseObservable() {

    @get:Bindable
    var name = ""
        set(value) {
            nameError = ""
            notifyPropertyChanged(283)
            field = value
            notifyPropertyChanged(282)
        }

    @get:Bindable
    var nameError = ""

    @get:Bindable
    var address = ""
        set(value) {
            addressError = ""
            notifyPropertyChanged(316)
            field = value
            notifyPropertyChanged(315)
        }

    @get:Bindable
    var addressError = ""

    @get:Bindable
    var taxSystems = ""

    @get:Bindable
    var loading = false

    @get:Bindable
    var saveEnabled = false
}
