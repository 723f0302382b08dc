/*
 * Holds the text fields of the keg-opening form as bindable properties. Each setter stores the new
 * value and then notifies data binding with that property's BR id, so views bound to it refresh.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R

import javax.inject.Inject

class BeerKegOpeningViewData @Inject constructor(context: Context) : BaseObservable() {

    @Bindable
    var tapName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.tapName)
        }

    @Bindable
    var note: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.note)
        }

    /**
     * Starts as the choose-nomenclature prompt string, so a bound view shows that prompt until a
     * real name is assigned.
     */
    @Bindable
    var nomenclatureName: String = context.getString(R.string.choose_nomenclature)
        set(value) {
            field = value
            notifyPropertyChanged(BR.nomenclatureName)
        }

    @Bindable
    var date: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.date)
        }

    /**
     * Kept as raw text. The view model parses it only when the keg is opened.
     */
    @Bindable
    var volume: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.volume)
        }
}
