/*
 * Sets the receipt filter screen's checkbox state from the status codes passed in through
 * saved-state arguments. On construction it reads the receipt and sync status code arrays. It then
 * sets one boolean on viewData for each known code, so the bound view starts with those boxes
 * ticked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@HiltViewModel
class ReceiptsFilterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @Parcelize
    data class Filters(
        val receiptStatuses: MutableList<Int>,
        val syncStatuses: MutableList<Int>,
        val receiptTypes: MutableList<Int>
    ) : Parcelable

    @JvmField
    val viewData = ReceiptsFilterViewData()

    init {
        // Both int arrays must be present under these keys, or the `!!` throws and the view model
        // cannot be built. An empty array leaves every flag false.
        val statuses = savedStateHandle.get<IntArray>("receiptStatuses")!!.toMutableList()
        val syncs = savedStateHandle.get<IntArray>("syncStatuses")!!.toMutableList()

        viewData.isClosedSelected = statuses.contains(ReceiptStatus.CLOSED.code)
        viewData.isQueueSelected = statuses.contains(ReceiptStatus.QUEUE.code)
        viewData.isDeletedSelected = statuses.contains(ReceiptStatus.DELETED.code)
        viewData.isOnRegistrationSelected = statuses.contains(ReceiptStatus.ON_REGISTRATION.code)
        viewData.isRejectedSelected = statuses.contains(ReceiptStatus.REJECTED.code)

        // Only SYNCED and READY are mapped, so any other sync code in the array is ignored.
        viewData.isSyncedSelected = syncs.contains(SyncStatus.SYNCED.code)
        viewData.isReadySelected = syncs.contains(SyncStatus.READY.code)
    }
}
