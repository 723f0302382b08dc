/*
 * Title and subtitle text for the scanner replace dialog, bound through data binding; each change
 * needs notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class BluetoothScannerConfirmViewData : BaseObservable() {

    @Bindable
    var title: String? = null

    @Bindable
    var subtitle: String? = null

}
