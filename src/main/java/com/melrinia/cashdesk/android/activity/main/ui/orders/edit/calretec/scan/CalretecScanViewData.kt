package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Setters do not notify; callers must call notifyPropertyChanged after assigning either property.
 */
class CalretecScanViewData : BaseObservable() {

    @Bindable
    var name: String = ""

    @Bindable
    var quantityText: String = ""
}
