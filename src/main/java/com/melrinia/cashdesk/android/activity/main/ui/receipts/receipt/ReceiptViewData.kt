/*
 * Holds visibility, enabled state and an optional bitmap for the receipt screen's binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt

import android.graphics.Bitmap
import androidx.databinding.BaseObservable

class ReceiptViewData : BaseObservable() {
    var visible = false
    var enabled = false

    var bitmap: Bitmap? = null;
}
