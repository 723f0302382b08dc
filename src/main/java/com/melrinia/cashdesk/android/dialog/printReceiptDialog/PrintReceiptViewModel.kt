/*
 * Holds the print-receipt dialog's state, read from saved navigation arguments, and exposes
 * one-shot events for print, done and order. If an "orderId" argument is present at creation, one
 * order event is posted.
 */
package com.melrinia.cashdesk.android.dialog.printReceiptDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrintReceiptViewModel @Inject constructor(state: SavedStateHandle) : BaseViewModel() {

    /**
     * Falls back to SALE when the "receiptType" argument is absent.
     */
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val mutablePrintEvent = MutableLiveData<Event<Any>>()
    val printEvent: LiveData<Event<Any>> get() = mutablePrintEvent

    val mutableDoneEvent = MutableLiveData<Event<Any>>()
    val doneEvent: LiveData<Event<Any>> get() = mutableDoneEvent

    val orderEvents = MutableLiveData<Event<Any>>()

    init {
        // Only the presence of "orderId" matters; its value is not read.
        state.get<String>("orderId")?.apply {
            // postValue hands the event to the main thread, so observers get it only after they
            // subscribe.
            orderEvents.postValue(Event(Any()))
        }
    }

}
