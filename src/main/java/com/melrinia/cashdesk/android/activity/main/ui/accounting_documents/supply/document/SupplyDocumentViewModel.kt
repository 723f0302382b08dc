/*
 * Backs the supply document screen: it reads the document id from saved state, loads the document
 * from the repository and turns it into header values on viewData and a list of SupplyItemModel
 * rows. loadData is the single refresh path: every edit below saves through the repository first
 * and then calls it again. Results reach the UI through LiveData, mostly as one-shot Event
 * wrappers. Accepting and sending set viewData.readOnly for the span of the repository call, then
 * post either closeEvent or errorMessage.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models.SupplyItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.SupplyDocumentItemType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SupplyDocumentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val userContext: UserContext,
    accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    var document: DocumentEntity? = null

    val repository = accountingDocumentsRepository

    /**
     * Null when the "document_id" entry is absent, which makes init post backEvent instead of
     * loading; a non-numeric string makes toLong throw here.
     */
    private var documentId : Long? = state.get<String>("document_id")?.toLong()
    val placeholderLiveData = MutableLiveData<SearchPlaceholderViewData?>()

    val itemModels = MutableLiveData<List<SupplyItemModel>?>(emptyList())
    /**
     * Refers to the same LiveData object as itemModels, so a value posted to one is seen by
     * observers of either.
     */
    val visibleItemModels: MutableLiveData<List<SupplyItemModel>?> = itemModels

    val buttonEnabledEvent = MutableLiveData<Event<Boolean>>()
    val viewData = SupplyDocumentViewData()
    private val reservedEvent = MutableLiveData<Any>()
    val closeEvent = MutableLiveData<Event<Any>>()
    val noteEvent = MutableLiveData<Event<String>>()
    val backEvent = MutableLiveData<Event<Any>>()
    val editItemEvent = MutableLiveData<Event<DocumentItem>>()
    val itemClickEvent = MutableLiveData<Event<DocumentItem>>()
    val deleteItemEvent = MutableLiveData<Event<DocumentItem>>()
    val selectedItems = ArrayList<Any>()

    init {
        // loadData starts its own coroutine with a handler that prints errors, so this block only
        // picks between going back and loading.
        viewModelScope.launch {
            if(documentId == null) {
                backEvent.postValue(Event(Any()))
                return@launch
            } else
                try {
                    loadData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
    }

    fun loadData(searchValue: String? = null) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            // The document is fetched again on every call and replaces the field. The click
            // callbacks built below read it at click time.
            document = repository.getDocument(documentId!!)
            document?.let { document ->
                document.note?.let {
                    if (it.isNotEmpty())
                        noteEvent.postValue(Event(it))
                }
                // Goods lines are items whose additional text is empty or contains neither the
                // pallet nor the box type name. Because && binds tighter than ||, this reads as
                // empty OR (not pallet AND not box).
                val items = document.items?.filter {
                    it.additional.isNullOrEmpty() ||
                            !it.additional!!.contains(SupplyDocumentItemType.PALLET.name) &&
                            !it.additional!!.contains(SupplyDocumentItemType.BOX.name)
                }

                // Example: goods priced 10 × 3 and 5 × 2 give a total of 40. A goods line without
                // a price counts as zero, as in the box; a null quantity throws here. When the
                // document has no items at all, the total stays null.
                var totalAmount: BigDecimal? = null
                items?.let {
                    totalAmount = BigDecimal.valueOf(0.toLong())
                    for (item in items)
                        totalAmount = totalAmount!!.add(
                            MathUtils.multiply(
                                item.sellingPrice ?: BigDecimal.ZERO,
                                item.quantity!!
                            )
                        )
                }
                viewData.comment = PriceFormat.format(totalAmount)
                viewData.notifyPropertyChanged(530)
                // Shows the number of goods lines. With no item list, the safe call yields null
                // and toString gives the text "null".
                viewData.title = items?.size.toString()
                viewData.notifyPropertyChanged(BR.title)

                var docItems: ArrayList<DocumentItem>? = arrayListOf()
                if (searchValue.isNullOrEmpty()) {
                    // Pallets, and boxes that are not nested in another container
                    docItems = document.items?.filter {
                        // contains is a substring test, so any additional text that includes these
                        // words counts.
                        it.additional?.contains("PALLET") == true ||
                                it.additional?.contains("BOX") == true && it.relatedId == null
                    } as ArrayList<DocumentItem>?
                } else {
                    // Search looks only at goods lines, matching names case-insensitively. It then
                    // lists the items whose temporalId is a match's relatedId, meaning the
                    // containers that hold matching goods. Example: "milk" matches a line with
                    // relatedId 7, so the item with temporalId 7 is shown. With no match, docItems
                    // stays the empty list.
                    val palletsWithName =
                        items?.filter { it.name?.lowercase()?.contains(searchValue.lowercase()) == true }
                    if (!palletsWithName.isNullOrEmpty())
                        docItems = document.items?.filter { docItem -> palletsWithName!!.any { palletWithName -> palletWithName.relatedId == docItem.temporalId } } as ArrayList<DocumentItem>?
                }

                viewData.checked = document.isSent
                viewData.notifyPropertyChanged(492)

                // True only when some item is addressed to the user's required trade object and
                // the document status is EXECUTING.
                viewData.visible = document.items?.firstOrNull { it.receiverTradeObjectId == userContext.requiredToId() } != null && document.status == DocumentStatus.EXECUTING
                viewData.notifyPropertyChanged(2)

                val newItemModels = arrayListOf<SupplyItemModel>()
                if (!docItems.isNullOrEmpty()) {
                    // Each row gets three callbacks. The delete callback posts only while the
                    // current document is unsent; edit and click always post.
                    newItemModels.addAll(docItems.map { item ->
                        SupplyItemModel(item, document,
                            { deleteItem: DocumentItem ->
                                if (!this@SupplyDocumentViewModel.document!!.isSent)
                                    this@SupplyDocumentViewModel.deleteItemEvent.postValue(
                                        Event(deleteItem)
                                    )
                            },
                            { item: DocumentItem ->
                                this@SupplyDocumentViewModel.editItemEvent.postValue(
                                    Event(item)
                                ) },
                            { item: DocumentItem ->
                                this@SupplyDocumentViewModel.itemClickEvent.postValue(
                                    Event(item)
                                )
                            }
                        )
                    })
                }

                // Editing needs an unsent document and at least one listed row. An empty search
                // result therefore also turns editing off.
                viewData.editable = !viewData.checked && newItemModels.isNotEmpty()
                viewData.notifyPropertyChanged(BR.editable)

                // postValue hands the list to the main thread. If several values are posted before
                // it runs, observers get only the last one.
                itemModels.postValue(newItemModels)

                val enabled = !newItemModels.isNullOrEmpty() && !document.isSent

                buttonEnabledEvent.postValue(Event(enabled))
            }
        }
    }

    data class ItemData(
        val item: Double?,
        val quantity: Double?
    )

    fun acceptDocument() {
        /**
         * readOnly is true while the repository call runs and is reset once it returns. Success
         * posts closeEvent; failure posts the callback's value to errorMessage.
         */
        viewModelScope.launch(Dispatchers.IO) {
            viewData.readOnly = true
            repository.acceptDocument(documentId!!,
                {
                    closeEvent.postValue(Event(Any()))
                },
                {
                    errorMessage.postValue(Event(it))
                }
            )
            viewData.readOnly = false
        }
    }

    fun sendDocument() {
        // Same flow as acceptDocument, but it calls the repository's send operation.
        viewModelScope.launch(Dispatchers.IO) {
            viewData.readOnly = true
            repository.sendDocument(documentId!!,
                {
                    closeEvent.postValue(Event(Any()))
                },
                {
                    errorMessage.postValue(Event(it))
                }
            )
            viewData.readOnly = false
        }
    }

    fun addComment(comment: String) {
        viewModelScope.launch {
            // No reload follows, so the screen is not refreshed here.
            repository.addDocumentComment(documentId!!,comment)
        }
    }


    fun createOrUpdate(document: DocumentItem, updatedCalretec: CalretecDataWrapper){
        viewModelScope.launch {
            // Needs a loaded document and an item with a temporalId. The update is keyed by that
            // temporalId, and the view is reloaded afterwards.
            repository.updateDocumentItems(document.temporalId!!, this@SupplyDocumentViewModel.document!!, updatedCalretec, false)
            loadData()
        }
    }


    fun createOrUpdateDocument(supplyDocumentWrapper: SupplyDocumentWrapper){
        viewModelScope.launch {
            // documentId may still be null here, for a new document. The repository returns the id
            // to use from now on, so later calls that force it with !! work.
            documentId = repository.createOrUpdateSupplyDocument(documentId, supplyDocumentWrapper, userContext)
            document = repository.getDocument(documentId!!)
            loadData()
        }
    }

    fun createOrUpdateScanned(updatedCalretec: CalretecDataWrapper) {
        viewModelScope.launch {
            // Needs an existing documentId; the changes land in the stored document and loadData
            // then refreshes the view.
            repository.createOrUpdateScannedItems(documentId!!, updatedCalretec, true)
            loadData()
        }
    }

    fun deleteItem(item: DocumentItem) {
        viewModelScope.launch {
            // Removes the item and the items whose relatedId is its temporalId, one level only.
            // Example: deleting pallet 3 also removes the boxes with relatedId 3, while goods
            // whose relatedId names one of those boxes stay in the list.
            document!!.items = document!!.items!!.toMutableList().apply {
                removeAll { it.temporalId == item.temporalId || it.relatedId == item.temporalId }
            }
            repository.saveDocument(document!!)
            loadData()
        }
    }
}
