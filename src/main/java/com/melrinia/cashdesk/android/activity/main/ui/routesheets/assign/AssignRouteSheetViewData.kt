/*
 * Holds a progress flag, an error flag and a message as data-binding state, which the assign view
 * model sets from inside its coroutines.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

class AssignRouteSheetViewData : BaseObservable() {
    @get:Bindable
    var inProgress: Boolean = false
        set(value) {
            // The field is written before notifying, so a bound view that reads the getter gets
            // the new value.
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    @get:Bindable
    var hasError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasError)
        }

    @get:Bindable
    var message: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.message)
        }

}
