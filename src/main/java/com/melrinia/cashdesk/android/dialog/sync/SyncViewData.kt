/*
 * Observable view data holding a fixed waiting message for display.
 */
package com.melrinia.cashdesk.android.dialog.sync

import androidx.databinding.BaseObservable

class SyncViewData : BaseObservable() {
    val message = "Подождите ..."
}
