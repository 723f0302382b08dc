/*
 * Holds observable state for a card payment view. Only setLoading, setBusy and setMessage raise
 * change notifications, so direct writes to the other fields are not announced to bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.graphics.Bitmap
import androidx.databinding.BaseObservable

class CardPaymentViewData : BaseObservable() {
    @JvmField var enabled: Boolean = false

    @JvmField var loading: Boolean = false
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(192)
    }

    @JvmField var paused: Boolean = false

    @JvmField var busy: Boolean = false

    // Entering the busy state clears the loading and paused flags
    fun setBusy(busy: Boolean) {
        if (busy) {
            setLoading(false)
            paused = false
            // paused is written directly, so this extra change event is raised here, before busy
            // itself is stored.
            notifyPropertyChanged(500)
        }
        // Clearing busy leaves loading and paused unchanged.
        this.busy = busy
        notifyPropertyChanged(365)
    }

    @JvmField var message: String = ""
    fun setMessage(value: String) {
        message = value
        notifyPropertyChanged(368)
    }

    @JvmField var image: Bitmap? = null

    @JvmField var logo: Bitmap? = null

    @JvmField var hint: String? = null

    @JvmField var visible: Boolean = false
}
