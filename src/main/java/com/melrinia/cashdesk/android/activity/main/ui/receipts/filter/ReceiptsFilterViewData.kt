package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Check boxes of the receipt history filter: which receipt statuses and sync states to show.
 */
class ReceiptsFilterViewData : BaseObservable() {
    @get:Bindable
    var isClosedSelected = false

    @get:Bindable
    var isQueueSelected = false

    @get:Bindable
    var isDeletedSelected = false

    @get:Bindable
    var isOnRegistrationSelected = false

    @get:Bindable
    var isRejectedSelected = false

    @get:Bindable
    var isSyncedSelected = false

    @get:Bindable
    var isReadySelected = false
}
