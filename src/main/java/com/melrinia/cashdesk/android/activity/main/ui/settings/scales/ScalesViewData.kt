/*
 * Holds the scales settings screen's bindable state; ScalesViewModel writes these plain properties
 * and then calls notifyPropertyChanged itself, since the setters notify nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scales

import android.hardware.usb.UsbDevice
import androidx.databinding.BaseObservable

class ScalesViewData: BaseObservable() {
    var autoDetect: Boolean = false
    var isSaving: Boolean = false
    var driverName: String? = null
    var hasDevice: Boolean = false
    var usbDevice: UsbDevice? = null
    var driverNames: List<String> = listOf()
    var deviceNames: List<String> = listOf()
}
