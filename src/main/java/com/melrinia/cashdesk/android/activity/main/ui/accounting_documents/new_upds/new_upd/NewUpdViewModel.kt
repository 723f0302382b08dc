/*
 * Turns the serialized transfer document in saved state into a list of product rows, remembers
 * which rows were edited and their new quantities, and submits a document. Init decodes the
 * "new_upd" argument and builds the first list. Each row's onChanged callback updates the shared
 * selectedUuids and quantities, then rebuilds the whole list so every row's flags match those
 * collections. sendNewUpd works on the document passed in, drops zero-quantity products and hands
 * it to the repository.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.utils.toEdiDocument
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NewUpdViewModel @Inject constructor(
    private val repository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val document: EdiDocument<EdiUniversalTransferDocumentContent>

    private val items = MutableLiveData(emptyList<NewUpdItemItemModel>())
    val visibleItems = items
    val events = MutableLiveData<Event<Any>>()
    val successEvent = MutableLiveData<Event<Any>>()

    /**
     * Uuids are only ever added here, by onChanged, so an edited row stays selected even when its
     * quantity returns to the original.
     */
    val selectedUuids = mutableSetOf<String>()
    private val quantities = mutableMapOf<String, BigDecimal>()

    init {
        // The "new_upd" argument must be present, or the !! throws while the view model is being
        // built.
        document = state.get<String>("new_upd")!!.toEdiDocument()
            as EdiDocument<EdiUniversalTransferDocumentContent>
        loadItems()
    }

    fun loadItems() {
        // With null content or no products, items is not posted and keeps its previous value, the
        // empty list at start.
        document.content?.products?.takeIf { it.isNotEmpty() }?.let { oldItems ->
            items.postValue(
                mutableListOf<NewUpdItemItemModel>().apply {
                    addAll(oldItems.map { item ->
                        NewUpdItemItemModel(
                            product = item,
                            isSelected = selectedUuids.contains(item.uuid),
                            isChanged = quantities.containsKey(item.uuid),
                            changedQuantity = quantities[item.uuid],
                            onChanged = { quantity ->
                                quantities.remove(item.uuid)
                                selectedUuids.add(item.uuid!!)
                                // Only a quantity that differs from the original one is remembered
                                if (item.quantity?.compareTo(quantity) != 0) {
                                    // Example: with an original quantity of 5, entering 5.0
                                    // compares equal, so nothing is stored and the row shows as
                                    // unchanged; entering 3 stores 3.
                                    quantities[item.uuid!!] = quantity
                                }
                                loadItems()
                            },
                        )
                    })
                }
            )
        }
    }

    fun sendNewUpd(
        document: EdiDocument<EdiUniversalTransferDocumentContent>,
        isSigned: Boolean
    ) {
        viewModelScope.launch {
            loading.set(true)
            try {
                // Products with a zero quantity are not sent
                document.content?.products =
                    document.content?.products.orEmpty().filter { it.quantity?.compareTo(BigDecimal.ZERO) != 0 }
                repository.createFromUpd(purchase = isSigned,
                    document = document,
                    onSuccess = { successEvent.postValue(Event(Any())) },
                    onError = { errorMessage.postValue(Event(it)) })
            } catch (e: Exception) {
                errorMessage.postValue(Event(e.message ?: e.toString()))
            }
            // This runs after both success and a caught exception, so loading is always cleared
            // once createFromUpd returns or throws.
            loading.set(false)
        }
    }
}
