/*
 * Holds the observable state of the display settings screen for data binding. Only
 * manufacturerNames notifies observers from its own setter; the other properties change silently
 * until DisplayViewModel calls notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.displays

import android.hardware.usb.UsbDevice
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class DisplaysViewData : BaseObservable() {
    @get:Bindable
    var driverNames: List<String> = listOf()
    var saving: Boolean = false
    @get:Bindable
    var driverName: String? = null

    @get:Bindable
    var manufacturerNames: List<String> = listOf()
        set(value) {
            field = value
            // data binding property id of "manufacturerNames"
            notifyPropertyChanged(258)
        }

    var configured: Boolean = false

    @get:Bindable
    var selectedDevice: UsbDevice? = null
}
