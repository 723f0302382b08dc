/*
 * Holds data-binding state for a panel, and its visibility, expanded and busy setters each notify
 * their bound property.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.util.concurrent.atomic.AtomicBoolean

class CalretecViewData : BaseObservable() {

    /**
     * AtomicBoolean lets busy be set from any thread; only setBusy also notifies binding.
     */
    val busy = AtomicBoolean()

    @get:Bindable
    var visibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(188)
        }

    @get:Bindable
    var expanded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(365)
        }

    @Bindable
    var query: String = ""

    fun setBusy(busy: Boolean) {
        this.busy.set(busy)
        notifyPropertyChanged(259)
    }
}
