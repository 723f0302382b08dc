/*
 * Holds the title, progress text and decoded picture of one scanner setup image step as bindable
 * properties. Each setter assigns first and then calls notifyPropertyChanged with its BR id, so
 * bound views redraw with the new value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step

import android.graphics.Bitmap

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.melrinia.cashdesk.android.activity.BR

class BluetoothScannerImageStepViewData: BaseObservable(){
    @get:Bindable
    var title: String? = null
        set(value){
            field = value
            notifyPropertyChanged(BR.title)
        }
    @get:Bindable
    var progress: String? = null
        set(value){
            field = value
            notifyPropertyChanged(BR.progress)
        }

    @get:Bindable
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bitmap)
        }
}
