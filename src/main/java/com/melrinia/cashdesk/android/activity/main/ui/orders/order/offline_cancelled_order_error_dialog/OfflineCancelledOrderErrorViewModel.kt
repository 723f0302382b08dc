package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Close event of the dialog that tells an order was cancelled offline.
 */
@HiltViewModel
class OfflineCancelledOrderErrorViewModel @Inject constructor() : ViewModel() {

    val closeEvent = MutableLiveData<Event<Any>>()
}
