package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.graphics.Bitmap
import androidx.databinding.BaseObservable

class ReportsViewData : BaseObservable() {

    /**
     * Assigning these four notifies no listeners, so bound views pick them up only on a later
     * rebind.
     */
    var selected: Boolean = false
    var enabled: Boolean = false
    var loading: Boolean = false
    var message: String? = null

    // The numbers passed to notifyPropertyChanged are generated data binding property ids
    var visible: Boolean = false
        set(visible) {field = visible; notifyPropertyChanged(292)}
    var bitmap: Bitmap? = null
        set(bitmap) {field = bitmap; notifyPropertyChanged(262)}

}
