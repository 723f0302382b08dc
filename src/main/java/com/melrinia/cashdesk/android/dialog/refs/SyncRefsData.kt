/*
 * Holds sync progress for data binding. Each setter stores its value, then notifies its own bound
 * property so the view refreshes just that field.
 */
package com.melrinia.cashdesk.android.dialog.refs

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// notifyPropertyChanged receives the generated data binding ids of the properties
class SyncRefsData : BaseObservable() {

    @get:Bindable
    var progress = 0
        set(value) {
            field = value
            notifyPropertyChanged(365)
        }

    @get:Bindable
    var total = 0
        set(value) {
            field = value
            notifyPropertyChanged(280)
        }

    @get:Bindable
    var syncMessage: String = "Подождите, идет обновление справочников ..."
    set(value) {
        field = value
        notifyPropertyChanged(512)
    }

    /**
     * Starts at "0%" and is only changed by callers; it is not derived here from progress or
     * total.
     */
    @get:Bindable
    var percentText: String = "0%"
        set(value) {
            field = value
            notifyPropertyChanged(367)
        }

}
