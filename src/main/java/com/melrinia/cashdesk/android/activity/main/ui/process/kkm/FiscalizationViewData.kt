/*
 * Holds observable state for a fiscalization screen. Three boolean flags change through setters
 * that notify data-binding listeners, while two bitmaps are plain fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import android.graphics.Bitmap
import androidx.databinding.BaseObservable

// Each setter notifies its generated data-binding property id
class FiscalizationViewData : BaseObservable() {

    /**
     * Writing this public field directly skips setLoading, so no change notification is sent.
     */
    @JvmField
    var loading = false

    fun setPrinting(printing: Boolean) {
        this.printing = printing
        notifyPropertyChanged(192)
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
        notifyPropertyChanged(365)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(507)
    }

    @JvmField
    var printing = false

    @JvmField
    var ready = false

    /**
     * Neither bitmap has a setter, so assigning one notifies nothing.
     */
    @JvmField
    var firstBitmap: Bitmap? = null

    @JvmField
    var secondBitmap: Bitmap? = null
}
