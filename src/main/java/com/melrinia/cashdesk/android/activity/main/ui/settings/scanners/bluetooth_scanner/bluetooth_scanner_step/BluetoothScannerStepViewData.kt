/*
 * Holds the title, progress text and description of one scanner setup step as bindable properties;
 * each setter stores the value and then notifies data binding so bound views refresh.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.melrinia.cashdesk.android.activity.BR

class BluetoothScannerStepViewData: BaseObservable() {
    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            // Notifying after the assignment means the binding reads the new value.
            notifyPropertyChanged(BR.title)
        }

    @get:Bindable
    var progress: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.progress)
        }

    @get:Bindable
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }
}
