/*
 * Holds the text shown on a good's info card for data binding. Each field starts as a dash
 * placeholder. Each setter stores the value and then notifies observers with that field's own
 * property id, so a single assignment refreshes bound views. Fields that are never assigned keep
 * showing the dash.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class GoodInfoViewData : BaseObservable() {

    @get:Bindable
    var name: String = "—"
        set(value) {
            // The value is stored before notifying, so observers that read the getter during the
            // notification get the new value.
            field = value
            notifyPropertyChanged(290)
        }

    @get:Bindable
    var barcode: String = "—"
        set(value) {
            field = value
            notifyPropertyChanged(287)
        }

    @get:Bindable
    var vendorCode: String = "—"
        set(value) {
            field = value
            notifyPropertyChanged(560)
        }

    @get:Bindable
    var price: String = "—"
        set(value) {
            field = value
            notifyPropertyChanged(488)
        }

    @get:Bindable
    var vatText: String = "—"
        set(value) {
            field = value
            notifyPropertyChanged(558)
        }

    @get:Bindable
    var stock: String = "—"
        set(value) {
            field = value
            notifyPropertyChanged(418)
        }
}
