/*
 * Observable state for the cancel screen: progress, error flag, message text and cancellation
 * note.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel

import androidx.databinding.BaseObservable

class CancelOnlineOrderViewData : BaseObservable() {
    var inProgress = false
    var showError = false
    var message = ""
    var statusInfo = ""
}
