/*
 * Vendor names bound by data binding; setting the list sends no change notice by itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class BluetoothScannerViewData : BaseObservable() {
    @Bindable
    var vendorNames: List<String> = listOf()
}
