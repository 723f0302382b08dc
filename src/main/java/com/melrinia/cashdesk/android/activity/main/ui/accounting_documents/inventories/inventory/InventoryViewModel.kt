/*
 * Backs the screen for one inventory document. On creation it reads `inventory_id` from the saved
 * state and loads that document. It then posts the description or `notFound` and calls `loadData`,
 * which fills `viewData`, the item models and the send flag. Extension functions in sibling files
 * change data through `repository` and call `loadData` again. `inventoryId` and `document` are
 * shared mutable state, and `document` must be loaded before `loadData` runs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.item_model.InventoryItemItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class InventoryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val userContext: UserContext,
    val repository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : ViewModel() {
    /**
     * Posted by the item models' quantity callbacks, pairing the entity with the quantity they
     * report.
     */
    data class ItemData(val item: InventoryItemEntity, val quantity: BigDecimal)

    /**
     * Posted through `documentLoaded` by `addInventoryItem` with freshly read items and document.
     */
    data class InventoryDocumentData(
        val items: List<InventoryItemEntity>,
        val order: InventoryDocumentEntity
    )

    private val messages = MutableLiveData<Event<String>>()
    val messagesLive = messages
    val loading = MutableLiveData<Boolean>()
    private val items = MutableLiveData(listOf<InventoryItemItemModel>())
    val itemsLive = items
    val sendEnabled = MutableLiveData<Event<Boolean>>()
    val viewData = InventoryViewData()

    val itemQuantity = MutableLiveData<Event<ItemData>>()
    /** A long-pressed item of an unsent document, to edit. */
    val editItemEvent = MutableLiveData<Event<InventoryItemEntity>>()
    val documentLoaded = MutableLiveData<Event<InventoryDocumentData>>()
    val sendCompleted = MutableLiveData<Event<Any>>()
    val description = MutableLiveData<Event<String>>()
    val notFound = MutableLiveData<Event<Any>>()
    val itemUpdated = MutableLiveData<Event<InventoryItemEntity>>()

    /**
     * Null when the argument is missing; `createOrUpdateDocument` replaces it with the id the
     * repository returns.
     */
    var inventoryId = state.get<String>("inventory_id")?.toLong()
    /**
     * Null until `init` or `createOrUpdateDocument` loads it; `loadData` dereferences it with
     * `!!`.
     */
    var document: InventoryDocumentEntity? = null

    init {
        viewModelScope.launch {
            // Without an id nothing is loaded and the screen is told the document was not found.
            inventoryId ?: run {
                notFound.postValue(Event(Any()))
                return@launch
            }
            // Any DAO exception or a null `document` hitting `!!` ends up as `notFound`.
            try {
                document = repository.inventoryDocumentsDao.getDocumentById(inventoryId!!)
                if (!document!!.description.isNullOrEmpty())
                    description.postValue(Event(document!!.description!!))

                // Called only after `document` is assigned, because `loadData` needs it.
                loadData()
            } catch (_: Exception) {
                notFound.postValue(Event(Any()))
            }
        }
    }

    /**
     * Runs on the IO dispatcher and disables sending while the repository call is in progress.
     */
    fun sendDocument() {
        viewModelScope.launch(Dispatchers.IO) {
            viewData.isSendEnabled = false
            viewData.isSending = true
            var sent = false
            repository.sendInventoryDocument(
                inventoryId!!,
                userContext.currentOrganization!!,
                { sent = true; sendCompleted.postValue(Event(Any())) },
                { messages.postValue(Event(it)) }
            )
            // `sent` is read right after the call returns, so only a success callback invoked
            // before then keeps sending disabled.
            viewData.isSendEnabled = !sent
            viewData.isSending = false
        }
    }

    fun loadData() {
        viewModelScope.launch {
            // May be null, which leaves the model list empty.
            val list = repository.inventoryItemsDao.getItemsByDocument(inventoryId!!)
            viewData.amount = document?.amount.toString()
            viewData.itemsCount = list?.size.toString()
            viewData.isSent = document?.isSent == true

            val models = ArrayList<InventoryItemItemModel>()
            if (!list.isNullOrEmpty()) {
                // All three callbacks post the same `ItemData` event, so observers cannot tell
                // which one fired.
                models.addAll(list.map { entity ->
                    InventoryItemItemModel(
                        entity,
                        document!!,
                        { quantity: BigDecimal -> itemQuantity.postValue(Event(ItemData(entity, quantity))) },
                        { quantity: BigDecimal -> itemQuantity.postValue(Event(ItemData(entity, quantity))) },
                        { quantity: BigDecimal -> itemQuantity.postValue(Event(ItemData(entity, quantity))) }
                    )
                })
            }
            // For example, a sent document with 3 items gives false, and an unsent one with 0
            // items also gives false.
            viewData.isSendEnabled = !viewData.isSent && models.isNotEmpty()
            items.postValue(models)
            sendEnabled.postValue(Event(models.isNotEmpty() && !document!!.isSent))
        }
    }

}
