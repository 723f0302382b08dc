/*
 * Holds section visibility values for data binding. Setting oismVisibility or czVisibility
 * notifies bound views through a fixed property id, while resultVisibility sends no notification.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.view.View

import androidx.databinding.BaseObservable

class OismCheckViewData : BaseObservable() {
    var oismVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(150)
        }

    var czVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(231)
        }

    var resultVisibility = View.GONE
}
