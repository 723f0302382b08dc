/*
 * Holds the state of the receipts history screen: three filter lists of enum values, a search
 * query and the LiveData list of item models that the screen observes. loadData asks the
 * repository for the current organization's receipts that match the filters. It marks each receipt
 * that is the earliest of its calendar day and posts the models. Extension functions in this
 * package reuse the filters, earliestReceiptsPerDay and receiptItems for search, sync and delete.
 * Each action runs in viewModelScope, so its work is cancelled together with the ViewModel. The
 * init block fills the filters before the first load.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiptsViewModel @Inject constructor(
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val receiptsSessionsRepository: ReceiptSessionsRepository,
    tareOpeningRepository: TareOpeningRepository,
    val receiptsDao: ReceiptsDao,
    logger: Logger
) : BaseViewModel() {

    /**
     * Filters go to the repository as enum names. They must be declared above init, because Kotlin
     * runs property initializers and init blocks in source order.
     */
    var statusFilter: MutableList<ReceiptStatus> = ArrayList()

    var syncStatusFilter: MutableList<SyncStatus> = ArrayList()

    var typeFilter: MutableList<ReceiptType> = ArrayList()

    val searchQuery = MutableLiveData("")
    val receiptItems = MutableLiveData(listOf<ReceiptItemModel>())
    /**
     * This is the same object as receiptItems, not a copy, so both names refer to one LiveData.
     */
    val receiptItemsLive = receiptItems

    // Picks the earliest receipt for each day
    internal fun earliestReceiptsPerDay(receipts: List<ReceiptContainerEntity>): ArrayList<ReceiptContainerEntity> {
        // Grouping is by calendar day (year, month and day). For a day with receipts at 09:00 and
        // 08:00, only the 08:00 one is kept. Empty input gives an empty list.
        return receipts.groupBy {
            // Date.year, month and date use the device's default time zone, so the day boundary
            // follows local time.
            Date(it.changed).let { date -> Triple(date.year, date.month, date.date) }
        }.map { (_, entries) ->
            entries.minBy { it.changed }
        }.toCollection(ArrayList())
    }

    init {
        statusFilter.add(ReceiptStatus.CLOSED)
        statusFilter.add(ReceiptStatus.DELETED)
        statusFilter.add(ReceiptStatus.QUEUE)
        statusFilter.add(ReceiptStatus.ON_REGISTRATION)
        statusFilter.add(ReceiptStatus.REJECTED)

        typeFilter.add(ReceiptType.SALE)
        typeFilter.add(ReceiptType.SALE_RETURN)
        typeFilter.add(ReceiptType.PURCHASE)
        typeFilter.add(ReceiptType.PURCHASE_RETURN)
        typeFilter.add(ReceiptType.ENTRY_CASH)
        typeFilter.add(ReceiptType.PAY_CASH)

        PlainUtils

        syncStatusFilter.add(SyncStatus.SYNCED)
        syncStatusFilter.add(SyncStatus.READY)

        // The first load runs on construction, after every filter has been filled.
        loadData()
    }

    fun enter(view: View, item: ItemViewModel) {
        viewModelScope.launch {
            // Only a ReceiptItemModel leads to navigation, and any other ItemViewModel is ignored.
            // A missing syncId is passed as 0L.
            if (item is ReceiptItemModel) {
                view.findNavController()
                    .navigate(
                        ReceiptsFragmentDirections.actionNavReceiptsToReceiptFragment(
                            item.container.id,
                            item.container.syncId ?: 0L,
                            item.getReceiptNumber()
                        )
                    )
            }
        }
    }

    fun loadData() {
        viewModelScope.launch {
            val loadedReceipts = receiptsRepository.loadReceiptsHistory(
                userContext.requiredOrgId(),
                statusFilter.map { it.name },
                typeFilter.map { it.name },
                syncStatusFilter.map { it.name }
            )

            // contains scans the list once for each receipt, so marking costs receipts times days.
            // A receipt is flagged when it equals the earliest receipt of its day.
            val earliest = earliestReceiptsPerDay(loadedReceipts)
            // postValue hands the list to the main thread asynchronously, so it works from any
            // dispatcher.
            receiptItems.postValue(
                loadedReceipts.map { container ->
                    ReceiptItemModel(
                        container,
                        earliest.contains(container)
                    )
                }
            )
        }
    }
}
