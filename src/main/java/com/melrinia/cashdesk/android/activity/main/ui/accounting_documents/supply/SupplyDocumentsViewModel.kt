/*
 * Shows the supply documents for the current organization and trade object, publishing them as a
 * LiveData list of SupplyItemModel wrappers. Creating the view model starts a repository sync at
 * once, and later searches and deletions reload the list from the repository and filter it to
 * documents that involve the current trade object. Selecting a row first requests that document's
 * details, then navigates to the single-document screen on the main thread. Repository failures
 * are reported through errorMessage events, and loading flags bracket the sync and selection work.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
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
class SupplyDocumentsViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    val userContext: UserContext,
    private val accountingDocumentsRepository: AccountingDocumentsRepository
) : BaseViewModel() {

    /**
     * Its loading flag is set for the whole of select, including the details request and the
     * navigation.
     */
    val inventoriesViewData: InventoriesViewData = InventoriesViewData()

    private val _documents = MutableLiveData<List<SupplyItemModel>>(listOf())
    /**
     * Exposes the same LiveData instance as _documents, so a value set through either name is seen
     * by both.
     */
    val documentsView: MutableLiveData<List<SupplyItemModel>> = _documents
    val messages: MutableLiveData<Event<Any>> = MutableLiveData()
    val selectedDocument = MutableLiveData<Event<DocumentEntity>>()

    init {
        val startDate = DateUtils.getStartOfDayDaysAgo(14)
        val from = startDate.time
        val to = DateUtils.getEndOfTheDay()

        // Runs during construction, so the first list shown comes from the sync and not from
        // loadDocuments.
        syncData()
    }

    /**
     * A non-null query goes to getDocumentsWithQuery and a null one to getDocuments. A document is
     * kept only if at least one of its items matches the current trade object: drafts are matched
     * on tradeObjectId and every other status on receiverTradeObjectId. For example, with
     * requiredToId 7, a draft whose item has tradeObjectId 7 is kept, while a sent document needs
     * an item with receiverTradeObjectId 7.
     */
    private suspend fun loadDocuments(searchQuery: String? = null) {
        val orgId = userContext.requiredOrgId()
        val documents =
            if (searchQuery != null) {
                accountingDocumentsRepository.getDocumentsWithQuery(orgId, searchQuery) {
                    errorMessage.postValue(Event(it))
                }
            } else {
                accountingDocumentsRepository.getDocuments(orgId) {
                    errorMessage.postValue(Event(it))
                }
            }?.filter { document ->
                document.items!!.any {
                    if (document.status == DocumentStatus.DRAFT) {
                        it.tradeObjectId == userContext.requiredToId()
                    } else {
                        it.receiverTradeObjectId == userContext.requiredToId()
                    }
                }
            }

        // A null result posts nothing, so the previously shown list stays on screen.
        if (documents != null) {
            _documents.postValue(documents.map {
                SupplyItemModel(it)
            })
        }
    }

    fun select(view: View, item: ItemViewModel) {
        viewModelScope.launch(Dispatchers.IO) {

            inventoriesViewData.loading = true

            // Non-supply rows reset the flag before returning, so the screen is not left in a
            // loading state.
            if (item !is SupplyItemModel) {
                inventoriesViewData.loading = false
                return@launch
            }

            // Documents from the server are fetched remotely by id, and local ones are read from
            // the stored entity. Navigation happens after either request returns, whether or not
            // an error was posted.
            if (item.document.fromServer) {
                accountingDocumentsRepository.getDocumentDetailsRequest(
                    item.document.id,
                    userContext.currentOrganization!!
                ) {
                    errorMessage.postValue(Event(it))
                }
            } else {
                accountingDocumentsRepository.getLocalDocumentDetailsRequest(
                    userContext.currentOrganization!!,
                    item.document
                ) {
                    errorMessage.postValue(Event(it))
                }
            }
            // findNavController and navigate must run on the main thread, while the work above
            // runs on the IO dispatcher.
            withContext(Dispatchers.Main) {
                // Navigation failures are swallowed, so the loading flag below is still cleared.
                try {
                    view.findNavController().navigate(
                        SupplyDocumentsFragmentDirections.actionSupplyDocumentsFragmentToSupplyDocumentFragment(
                            item.document.isSent
                        )
                            .setDocumentId(item.document.id.toString())
                            .setSupplyDocumentNumber(item.document.documentNumber?.toString())
                    )
                } catch (e: Exception) {
                    //nav exception
                }
            }

            inventoriesViewData.loading = false
        }
    }

    fun syncData() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            val documents = accountingDocumentsRepository.syncSupplyDocuments(
                userContext.currentTradeOject!!,
                userContext.currentOrganization!!
            ) {
                // The error text may be null, so orEmpty turns it into a String before it is
                // posted.
                errorMessage.postValue(Event(it.orEmpty()))
            }

            // A null or empty sync result keeps the current list on screen.
            if (!documents.isNullOrEmpty()) {
                _documents.postValue(documents.map {
                    SupplyItemModel(it)
                })
            }

            loading.set(false)
            // Posted after every sync, including one that reported an error.
            infoMessage.postValue(Event(appContext.getString(R.string.inventory_sync)))
        }
    }

    fun deleteProceed(document: DocumentEntity) {
        viewModelScope.launch {
            accountingDocumentsRepository.deleteDocument(document.id) {
                errorMessage.postValue(Event(it))
            }
            // Reloads without a query, so any active search filter is not reapplied after a
            // delete.
            loadDocuments()
        }
    }

    fun search(query: String) {
        viewModelScope.launch {
            // Each call starts its own coroutine and nothing cancels earlier ones.
            loadDocuments(query)
        }
    }


}
