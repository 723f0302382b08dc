/*
 * Backs a screen listing displacement documents for the current organization. On creation it syncs
 * documents through the repository on the IO dispatcher and posts them to a LiveData list. Later,
 * search and deletion reload that list through load, which filters by status against the current
 * trade object. Selecting an item may first fetch its details from the server, then navigates to
 * the document screen. documentsData and displacementDocuments are one shared list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.item.DisplacementItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DisplacementDocumentsViewModel @Inject constructor(
        @ApplicationContext
        val context: Context,
        private val userContext: UserContext,
        private val accountingDocumentsRepository: AccountingDocumentsRepository
) : BaseViewModel() {
    val inventories = InventoriesViewData()
    val documentsData: MutableLiveData<List<DisplacementItemModel>> = MutableLiveData(listOf())
    /**
     * This is the same LiveData instance as documentsData, so a value posted to either reaches the
     * observers of both.
     */
    val displacementDocuments: MutableLiveData<List<DisplacementItemModel>> = documentsData
    val events = MutableLiveData<Event<Any>>()
    val selectedDocument = MutableLiveData<Event<DisplacementDocumentEntity>>()
    private val dateStart: Date = DateUtils.getStartOfDayDaysAgo(14).time
    private val dateEnd: Date = Date(DateUtils.getEndOfTheDay())

    init {
        // Sync starts as soon as the ViewModel is built, and it needs currentTradeOject and
        // currentOrganization to be set.
        syncData()
    }

    /**
     * A non-null query picks the search call and null picks the full list. Repository errors go to
     * errorMessage instead of being thrown here.
     */
    suspend fun load(query: String?) {
        val documents = (if (query != null) {
            accountingDocumentsRepository.getDisplacementDocumentsWithQuery(
                userContext.requiredOrgId(),
                query
            ) { errorMessage.postValue(Event(it)) }
        } else {
            accountingDocumentsRepository.getDisplacementDocuments(
                    userContext.requiredOrgId(),
            ) { errorMessage.postValue(Event(it)) }
        })?.filter {
            // A draft is kept only when it leaves the current trade object, and any other status
            // only when it arrives there. With current id 7, a draft from 5 to 7 is dropped, while
            // the same document with a non-draft status is kept.
            when(it.status){
                DisplacementDocumentStatus.DRAFT -> it.tradeObjectIdFrom == userContext.requiredToId();
                else -> it.tradeObjectIdTo == userContext.requiredToId();
            }
        }

        // A null result keeps the list already shown rather than clearing it.
        if (documents != null){
            // postValue works from any thread, since load may run on the IO or the main
            // dispatcher.
            documentsData.postValue(documents.map {
                DisplacementItemModel(it)
            })
        }
    }

    /**
     * Only DisplacementItemModel is handled. For any other item type, inventories.loading is just
     * set on and off again.
     */
    fun select(view: View, it: ItemViewModel) {
        viewModelScope.launch(Dispatchers.IO) {
            inventories.loading = true
            when (it) {
                is DisplacementItemModel -> {
                    // Only server-side documents may need their items fetched. Local ones go
                    // straight to navigation.
                    if (it.document.fromServer) {
                        val items = accountingDocumentsRepository.displacementItemsDao.findByDocumentId(it.document.id)
                        // Request the document details when no items are stored locally
                        if (items.isNullOrEmpty()) {
                            accountingDocumentsRepository.getDisplacementDetailsRequest(
                                it.document.id,
                                userContext.currentOrganization!!,
                            ) { errorMessage.postValue(Event(it)) }
                        }
                    }
                    // Navigation must run on the main thread, so the coroutine switches there from
                    // IO after any fetch has finished.
                    withContext(Dispatchers.Main){
                        try {
                            // isSent is a required action argument. The id and number are passed
                            // as strings, and the number is null when the document has none.
                            view.findNavController().navigate(
                                    DisplacementDocumentsFragmentDirections.actionDisplacementDocumentsFragmentToDisplacementDocumentFragment(
                                            it.document.isSent
                                    ).apply {
                                        setDisplacementDocumentId(
                                                it.document.id.toString()
                                        )
                                        setDisplacementDocumentNumber(
                                                it.document.documentNumber?.toString()
                                        )
                                    }
                            )
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
            inventories.loading = false
        }
    }

    fun syncData() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)

            // When no trade object is set, this assertion throws and ends the coroutine before the
            // repository sync.
            userContext.currentTradeOject!!
            accountingDocumentsRepository.syncDisplacementDocuments(userContext.currentOrganization!!) { errorMessage.postValue(Event(it)) }?.let { documents ->
                if (documents.isNotEmpty()) {
                    documentsData.postValue(documents.map {
                        DisplacementItemModel(it)
                    })
                }
            }

            loading.set(false)
            // The sync message is posted after every completed sync, even when no documents came
            // back.
            infoMessage.postValue(Event(context.getString(R.string.inventory_sync)))
        }
    }

    fun deleteProceed(document: DisplacementDocumentEntity) {
        viewModelScope.launch {
            accountingDocumentsRepository.deleteDisplacementDocument(document.id, ) {
                errorMessage.postValue(Event(it))
            }

            // The reload runs in the same coroutine, so it starts only after the delete call has
            // returned.
            load(null)
        }
    }

    fun search(query: String) {
        viewModelScope.launch {
            // Each search starts its own coroutine and earlier ones are not cancelled. The list
            // therefore shows whichever load posts last.
            load(query)
        }
    }
}
