/*
 * Keeps the receipt type from saved state and turns each scanned barcode into a one-time event for
 * observers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ScanBarcodeViewModel @Inject constructor(
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Falls back to SALE when saved state has no "receiptType" entry.
     */
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val scanEvents = MutableLiveData<Event<String>>()
    /**
     * This is the same LiveData object as scanEvents, so observers of either get identical events.
     */
    val scanResult = scanEvents

    fun onScan(barcode: String) {
        viewModelScope.launch {
            // postValue hands the value to the main thread, so observers see it after onScan
            // returns.
            scanEvents.postValue(Event(barcode))
        }
    }
}
