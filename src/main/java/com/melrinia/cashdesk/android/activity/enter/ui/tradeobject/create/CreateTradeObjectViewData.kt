/*
 * Holds the bindable form state for the trade object screen: name, address, their error texts, the
 * tax-system summary, and the loading and save flags.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CreateTradeObjectViewData @Inject constructor(@ApplicationContext context: Context) : BaseObservable() {

    @get:Bindable
    var name = ""
        set(value) {
            // Editing the name clears any earlier error and announces that change before the new
            // value is stored and announced.
            nameError = ""
            notifyPropertyChanged(BR.nameError)
            field = value
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    var nameError = ""

    @get:Bindable
    var address = ""
        set(value) {
            // Follows the same order as the name setter, but announces the changes with numeric
            // binding ids instead of BR names.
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
