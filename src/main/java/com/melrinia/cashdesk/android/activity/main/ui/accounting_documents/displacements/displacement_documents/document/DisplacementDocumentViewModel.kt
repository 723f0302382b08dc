/*
 * ViewModel for one displacement document screen. It reads the document id from saved state, loads
 * the document and its items through the repository DAOs, turns them into item models and
 * view-data fields, and reports results to the screen as one-shot Event values in LiveData. Every
 * method that changes items or the document calls the repository and then loadData, so the list
 * and totals are rebuilt from the database. acceptDocument and sendDocument run on the IO
 * dispatcher and keep viewData.sent true while the repository call is running. loadData needs the
 * document field to be set first; init sets it, and createOrUpdateDocument sets it again.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.item_model.DisplacementItemItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.model.DisplacementDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class DisplacementDocumentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val userContext: UserContext,
    private val repository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : ViewModel() {
    /**
     * The id is stored as a String under this key and converted here; if the key is absent the id
     * stays null, and init then posts a missing-document event.
     */
    private var documentId: Long? = state.get<String>("displacementDocumentId")?.toLong()

    val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessageLive = _errorMessage

    val _toastMessage = MutableLiveData<Event<String>>()

    /**
     * Starts as an empty list, so observers get an empty list before the first load finishes.
     */
    val _items = MutableLiveData<List<DisplacementItemItemModel>>(emptyList())
    val itemList = _items

    /**
     * Posted at the end of each loadData: true only when there are items and the document is not
     * sent.
     */
    val _acceptEnabled = MutableLiveData<Event<Boolean>>()

    val viewData: DisplacementDocumentViewData = DisplacementDocumentViewData()

    /**
     * Posted by the item model callbacks, with the item and the quantity value each callback
     * receives.
     */
    val _itemUpdate = MutableLiveData<Event<ItemData>>()

    val _documentData = MutableLiveData<Event<DisplacementDocumentData>>()

    val _documentSent = MutableLiveData<Event<Any>>()

    val _descriptionMessage = MutableLiveData<Event<String>>()

    val _missingDocument = MutableLiveData<Event<Any>>()

    val _itemSelected = MutableLiveData<Event<DisplacementItemEntity>>()

    /**
     * Cached copy of the document that loadData reads. loadData does nothing while this is null.
     */
    var document: DisplacementDocumentEntity? = null

    init {
        viewModelScope.launch {
            if (documentId == null) {
                _missingDocument.postValue(Event(Any()))
                return@launch
            }

            // Any failure while loading is printed and reported as a missing document.
            try {
                document = repository.displacementDocumentsDao.findById(documentId!!)
                // Only a non-empty description is posted; a null or empty one posts nothing.
                document!!.description?.let {
                    if (it.isNotEmpty())
                        _descriptionMessage.postValue(Event(it))
                }
                loadData()
            } catch (e: Exception) {
                e.printStackTrace()
                _missingDocument.postValue(Event(Any()))
            }
        }
    }

    data class ItemData(
        val item: DisplacementItemEntity,
        val quantity: BigDecimal,
    )

    data class DisplacementDocumentData(
        val items: List<DisplacementItemEntity>,
        val document: DisplacementDocumentEntity
    )

    fun acceptDocument() {
        viewModelScope.launch(Dispatchers.IO) {
            // Marked as sent before the repository call and reset after the call returns.
            viewData.sent = true
            repository.acceptDisplacementDocument(
                documentId!!,
                userContext.currentOrganization!!,
                onSuccess = {
                    _documentSent.postValue(Event(Any()))
                },
                onError = {
                    _errorMessage.postValue(Event(it))
                },
            )
            viewData.sent = false
        }
    }

    fun sendDocument() {
        viewModelScope.launch(Dispatchers.IO) {
            viewData.sent = true
            repository.sendDisplacementDocument(
                documentId!!,
                userContext.currentOrganization!!,
                onSuccess = {
                    _documentSent.postValue(Event(Any()))
                },
                onError = {
                    _errorMessage.postValue(Event(it))
                },
            )
            viewData.sent = false
        }
    }

    // The numbers passed to notifyPropertyChanged are data-binding property ids.
    fun loadData() {
        viewModelScope.launch {
            document ?: return@launch

            val items = repository.displacementItemsDao.findByDocumentId(document!!.id)

            // Null amounts count as zero; amounts 2.50, null and 1.00 give a sum of 3.50.
            var sum = BigDecimal.valueOf(0)
            items.forEach {
                sum = sum.add(it.amount ?: BigDecimal.ZERO)
            }

            viewData.documentDate = PriceFormat.format(sum)
            viewData.notifyPropertyChanged(530)
            // Uses the cached document, so it shows the sent state from the last time the document
            // was read, not a new query.
            viewData.sent = document?.isSent == true
            viewData.notifyPropertyChanged(BR.sent)

            val docToId = userContext.requiredToId()
            // Visible only when the user's required to-id equals the document's tradeObjectIdTo
            // and the status is SENT; a match with any other status keeps it hidden.
            viewData.acceptVisible =
                docToId == document?.tradeObjectIdTo && document?.status == DisplacementDocumentStatus.SENT

            viewData.notifyPropertyChanged(2)
            // Holds the item count as text, so three items give "3".
            viewData.documentNumber = items.count().toString()
            viewData.notifyPropertyChanged(405)

            val itemModels = mutableListOf<DisplacementItemItemModel>()

            if (items.any()) {
                // All three callbacks post the same ItemData shape with the value they receive, so
                // observers cannot tell a plus, minus or direct edit apart.
                itemModels.addAll(items.map { item ->
                    DisplacementItemItemModel(
                        item,
                        document!!,
                        onPlus = {
                            _itemUpdate.postValue(Event(ItemData(item, it)))
                        },
                        onMinus = {
                            _itemUpdate.postValue(Event(ItemData(item, it)))
                        },
                        onChanged = {
                            _itemUpdate.postValue(Event(ItemData(item, it)))
                        },
                    )
                })
            }

            // A document with no items is never editable, even if it is not sent.
            viewData.editable = !viewData.sent && itemModels.any()
            viewData.notifyPropertyChanged(BR.editable)

            _items.postValue(itemModels)
            // Two items on an unsent document give true; a sent document or zero items give false.
            val toastAfterLoading = itemModels.any() && !document!!.isSent
            _acceptEnabled.postValue(Event(toastAfterLoading))
        }
    }

    fun addComment(comment: String) {
        viewModelScope.launch { repository.addDisplacementComment(documentId!!, comment) }
    }

    /**
     * Reads a fresh document and item list from the DAOs instead of the cached document, and
     * returns the launched Job.
     */
    fun addDisplacementItem() = viewModelScope.launch {
        val document = repository.displacementDocumentsDao.findById(documentId!!)
        val items = repository.displacementItemsDao.findByDocumentId(documentId!!)
        _documentData.postValue(Event(DisplacementDocumentData(items, document!!)))
    }

    fun createOrUpdate(data: CalretecDataWrapper) {
        viewModelScope.launch {
            // The only difference from createOrUpdateScanned is this flag, false here and true
            // there.
            repository.createOrUpdateDisplacementItem(documentId!!, data, false)
            loadData()
        }
    }

    fun createOrUpdateScanned(data: CalretecDataWrapper) {
        viewModelScope.launch {
            repository.createOrUpdateDisplacementItem(documentId!!, data, true)
            loadData()
        }
    }

    fun createOrUpdateDocument(wrapper: DisplacementDocumentWrapper) {
        viewModelScope.launch {
            // A null id is passed on to the repository as is. The returned id replaces it, so
            // later calls act on the document that was created or updated.
            documentId =
                repository.createOrUpdateDisplacementDocument(documentId, wrapper, userContext)
            // Reloads the cache because loadData reads only the cached document.
            document = repository.displacementDocumentsDao.findById(documentId!!)
            loadData()
        }
    }

    fun updateOrDeleteItem(itemId: Long, amount: BigDecimal) {
        viewModelScope.launch {
            // The reload runs after the repository call finishes, so the list and totals show the
            // new amount.
            repository.updateOrDeleteDisplacementItem(documentId!!, itemId, amount)
            loadData()
        }
    }
}
