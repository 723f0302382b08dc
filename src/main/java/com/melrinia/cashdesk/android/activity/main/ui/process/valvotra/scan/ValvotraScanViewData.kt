/*
 * Plain holder for a scan view's visibility, text and optional bitmap; writing any field notifies
 * no binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan

import android.graphics.Bitmap
import androidx.databinding.BaseObservable

class ValvotraScanViewData : BaseObservable() {

    @JvmField
    var visible: Boolean = false

    @JvmField
    var text: String = ""

    @JvmField
    var image: Bitmap? = null
}
