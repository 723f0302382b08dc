/*
 * Backs the inventories list screen. On creation it syncs inventory documents for the current
 * trade object and organization and publishes them as item models through a LiveData list. load
 * rereads the documents, and a delete always reloads afterwards. Selecting a sent document first
 * requests its details when no positions are saved, then navigates to the inventory screen on the
 * main thread. Repository errors arrive as callback messages and are posted to errorMessage as
 * events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class InventoriesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userContext: UserContext,
    private val repository: AccountingDocumentsRepository,
) : BaseViewModel() {

    val data = InventoriesViewData()
    private val inventories = MutableLiveData<List<InventoryItemModel>>(listOf())
    /**
     * Same LiveData instance as inventories, so observers see every posted list directly.
     */
    val visibleInventories = inventories

    val messageEvent = MutableLiveData<Event<Any>>()
    val documentEvent = MutableLiveData<Event<InventoryDocumentEntity>>()

    init {
        // The sync starts at construction, so the current trade object and organization must
        // already be set, or the !! in syncData throws inside the coroutine.
        syncData()
    }

    /**
     * Posts with postValue, so callers may run it off the main thread, as deleteProceed does on
     * IO.
     */
    suspend fun load() {
        val docs = repository.getInventoryDocuments(userContext.currentTradeOject!!) { message ->
            errorMessage.postValue(Event(message))
        }
        // A null result keeps the list already shown rather than clearing it.
        if (docs != null) {
            val newProducts = mutableListOf<InventoryItemModel>()
            newProducts.addAll(docs.map { InventoryItemModel(it) })
            inventories.postValue(newProducts)
        }
    }

    fun deleteProceed(inventoryDocument: InventoryDocumentEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteInventoryDocument(inventoryDocument.id) { message ->
                errorMessage.postValue(Event(message))
            }
            // Runs in the same coroutine after the delete call returns, so the reload follows the
            // delete, even when the delete reported an error.
            load()
        }
    }

    fun select(view: View, item: ItemViewModel) {
        viewModelScope.launch(Dispatchers.IO) {
            data.loading = true
            // Items that are not inventories only reset the flag and never navigate.
            if (item !is InventoryItemModel) {
                data.loading = false
                return@launch
            }
            if (item.inventoryDocument.isSent) {
                val inventoryId = item.inventoryDocument.id
                val savedPositions = repository.inventoryItemsDao.getItemsByDocument(inventoryId)
                // Details are requested only for sent documents with no saved positions, so stored
                // positions skip the request.
                if (savedPositions.isNullOrEmpty()) {
                    repository.getInventoryDetailsRequest(
                        inventoryId,
                        userContext.currentOrganization!!
                    ) { message ->
                        errorMessage.postValue(Event(message))
                    }
                }
            }
            // Navigation must run on the main thread, while the repository work above ran on IO.
            withContext(Dispatchers.Main) {
                try {
                    view.findNavController().navigate(
                        InventoriesFragmentDirections.actionInventoriesFragmentToInventoryFragment(
                            item.inventoryDocument.isSent
                        ).also { direction ->
                            direction.setInventoryId(item.inventoryDocument.id.toString())
                            // A null document number passes null rather than a string.
                            direction.setInventoryNumber(item.inventoryDocument.documentNumber?.toString())
                        }
                    )
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }
            // Cleared after the navigation attempt, including when navigation threw and the
            // exception was swallowed.
            data.loading = false
        }
    }

    fun syncData() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            val docs = repository.syncInventoryDocuments(
                userContext.currentTradeOject!!,
                userContext.currentOrganization!!
            ) { message -> errorMessage.postValue(Event(message)) }
            // A null or empty sync result keeps the list already shown.
            if (!docs.isNullOrEmpty()) {
                val newProducts = mutableListOf<InventoryItemModel>()
                newProducts.addAll(docs.map { InventoryItemModel(it) })
                inventories.postValue(newProducts)
            }
            loading.set(false)
            // The sync info message is posted whether or not documents arrived.
            infoMessage.postValue(Event(context.getString(R.string.inventory_sync)))
        }
    }
}
