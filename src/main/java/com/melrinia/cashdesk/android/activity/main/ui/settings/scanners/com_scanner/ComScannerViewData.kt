/*
 * Holds bindable state for the COM scanner screen; the fields raise no change events themselves,
 * so the view model calls notifyPropertyChanged after setting them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner

import android.hardware.usb.UsbDevice
import androidx.databinding.BaseObservable

class ComScannerViewData : BaseObservable() {

    var saving = false

    var connected = false

    var driverNames : List<String> = emptyList()

    var device : UsbDevice? = null

    var deviceNames : List<String> = emptyList()
}
