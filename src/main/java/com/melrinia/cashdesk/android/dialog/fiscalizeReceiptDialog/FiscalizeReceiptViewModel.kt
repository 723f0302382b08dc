/*
 * Holds the receipt type for the fiscalize-receipt dialog, taken from saved state. It also exposes
 * two signal-only events for the receipt and print actions.
 */
package com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FiscalizeReceiptViewModel @Inject constructor(
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing argument falls back to a sale receipt.
     */
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val receiptEvent = MutableLiveData<Event<Any>>()
    val receiptEventData: LiveData<Event<Any>> = receiptEvent

    val printEvent = MutableLiveData<Event<Any>>()
    val printEventData: LiveData<Event<Any>> = printEvent

}
