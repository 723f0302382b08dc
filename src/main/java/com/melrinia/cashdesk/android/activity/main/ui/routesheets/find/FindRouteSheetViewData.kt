/*
 * Binding state for the route sheet search form, where only the loading flag announces its own
 * changes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.find

import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.BR

/**
 * Setting documentNumber or errorMessage notifies nothing, so callers must call
 * notifyPropertyChanged themselves.
 */
class FindRouteSheetViewData(var documentNumber: String = "", var errorMessage: String = "")
    : BaseObservable() {
    var loading: Boolean = false
        set(value) {
            field = value
            // data binding id of the loading state
            notifyPropertyChanged(BR.loading)
        }
}
