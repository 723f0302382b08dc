/*
 * Observable pair of bindable barcode and label strings, both empty at first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ReceiptMultiScanBarcodeViewData : BaseObservable() {

    @Bindable
    var barcode = ""

    @Bindable
    var label = ""
}
