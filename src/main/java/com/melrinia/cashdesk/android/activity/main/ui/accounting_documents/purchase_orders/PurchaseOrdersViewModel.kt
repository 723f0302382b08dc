/*
 * Keeps the purchase order documents of the current trade object as a list of item models for the
 * screen. Construction starts a repository sync on the IO dispatcher, which toggles the loading
 * flag and posts any non-empty result. Adding a document inserts a draft row, reloads the list and
 * then emits the new row id. Every path dereferences the current trade object with !!, so it must
 * be set before this view model is created.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseOrdersViewModel @Inject constructor(
    val userContext: UserContext,
    private val accountingRepository: AccountingDocumentsRepository
) :
    BaseViewModel() {
    val purchaseOrderItems: MutableLiveData<List<PurchaseOrderItemModel>> = MutableLiveData(
        listOf()
    )
    /**
     * Same LiveData instance as purchaseOrderItems, so values posted to one are seen through the
     * other.
     */
    val purchaseOrderItemsView: MutableLiveData<List<PurchaseOrderItemModel>> = purchaseOrderItems
    val documentSaveEvent: MutableLiveData<Event<Long>> = MutableLiveData()

    init {
        // The sync starts as soon as the view model is constructed.
        syncData()
    }

    /**
     * Uses postValue, so it can run on the IO dispatcher; repository errors are posted to
     * errorMessage as events.
     */
    suspend fun load() {
        // The list is only replaced when the repository returned some documents
        accountingRepository.getPurchaseOrders(userContext.currentTradeOject!!) {
            errorMessage.postValue(Event(it))
        }?.takeIf { it.isNotEmpty() }?.let {
            purchaseOrderItems.postValue(it.map { PurchaseOrderItemModel(it) })
        }
    }

    fun syncData() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)

            accountingRepository.syncPurchaseOrders(
                userContext.currentTradeOject!!,
                userContext.currentOrganization!!
            ) {
                // A null error message is posted as an empty string.
                errorMessage.postValue(Event(it.orEmpty()))
            }?.takeIf { it.isNotEmpty() }?.let {
                purchaseOrderItems.postValue(it.map { PurchaseOrderItemModel(it) })
            }

            loading.set(false)
        }
    }

    fun addPurchaseOrderDocument() {
        viewModelScope.launch(Dispatchers.IO) {
            // insert returns the new row's id, which is later sent through documentSaveEvent.
            val addedId = accountingRepository.purchaseOrderDocumentsDao.insert(
                PurchaseOrderDocumentEntity(
                    organizationId = userContext.currentOrganization!!,
                    tradeObjectId = userContext.currentTradeOject!!,
                    documentDate = Calendar.getInstance().timeInMillis,
                    status = PurchaseOrderDocumentStatus.DRAFT,
                    amount = BigDecimal.ZERO
                )
            )

            // The list is reloaded after the insert, so the reload's query includes the new draft.
            load()

            documentSaveEvent.postValue(Event(addedId))
        }
    }
}
