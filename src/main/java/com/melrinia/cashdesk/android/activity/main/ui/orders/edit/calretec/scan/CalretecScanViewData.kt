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

    /** The binding's status text: the name counted last, notified with [name]'s id. */
    val nextName: String get() = name

    /** The binding's counter text, notified with [quantityText]'s id. */
    val itemCount: String get() = quantityText
}
