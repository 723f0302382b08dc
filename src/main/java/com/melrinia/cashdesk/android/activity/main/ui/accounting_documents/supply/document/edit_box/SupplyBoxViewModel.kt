/*
 * Loads one supply document by the id in the saved navigation state and keeps only the lines whose
 * relatedId equals the document_item_id argument. It publishes those lines as row models, together
 * with a totals object, for the screen to show. Each shown write path (updateOrDeleteItem and the
 * createOrUpdate extensions) goes through the repository and then calls loadData again, so items
 * and totals are rebuilt from the stored document. Row callbacks report chosen quantities through
 * itemSelected.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.item_model.SupplyBoxItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class SupplyBoxViewModel @Inject constructor(
    @ApplicationContext
    context: Context,
    userContext: UserContext,
    accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : ViewModel() {

    val repository: AccountingDocumentsRepository = accountingDocumentsRepository

    /**
     * Arguments arrive as strings: a missing key gives null, while a non-numeric value throws
     * while the view model is being built.
     */
    val documentId: Long? = state.get<String>("document_id")?.toLong()
    val documentItemId: Long? = state.get<String>("document_item_id")?.toLong()

    /**
     * Stays null until the first load finishes; the write methods dereference it with !!, so they
     * need a completed load first.
     */
    var document: DocumentEntity? = null

    val messages = MutableLiveData<Any>()

    val items = MutableLiveData<List<SupplyBoxItemModel>>(listOf())
    /**
     * Read-only view of the same items LiveData; each load replaces the whole list.
     */
    val visibleItems: LiveData<List<SupplyBoxItemModel>> get() = items

    val totals = SupplyBoxViewData()

    data class ItemData(val item: DocumentItem, val quantity: BigDecimal)

    val itemSelected = MutableLiveData<Event<ItemData>>()
    val itemClicked = MutableLiveData<Event<DocumentItem>>()

    init {
        viewModelScope.launch {
            // loadData only starts its own coroutine and returns at once, so this try covers just
            // the launch; errors inside the load reach loadData's handler instead.
            try {
                loadData()
            }catch (_: Exception){}
        }
    }

    fun loadData() {
        // The empty handler means a missing documentId or a null items list ends the load quietly,
        // and the earlier items and totals stay as they were.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            document = repository.getDocument(documentId!!)
            if (document != null) {
                val items = ArrayList<DocumentItem>()

                val filter: String? = null

                if (filter.isNullOrEmpty()) {
                    // filter is null here, so this branch runs. Example: with document_item_id 7,
                    // lines with relatedId 7 are kept; if the argument is absent, only lines with
                    // a null relatedId match.
                    for (e in document!!.items!!) if (e.relatedId == documentItemId) items.add(e)
                } else {
                    for (e in document!!.items!!) {
                        if (e.relatedId == documentItemId) {
                            val name = e.name
                            if (name != null && name.lowercase().contains(filter.lowercase())) items.add(e)
                        }
                    }
                }

                var totalSum = BigDecimal(0)

                items.asSequence().forEach {
                    // A missing selling price counts as zero, but a missing quantity throws and
                    // ends the load.
                    totalSum = totalSum.add(MathUtils.multiply(it.sellingPrice ?: BigDecimal.ZERO, it.quantity!!))
                }

                // numbers passed to notifyPropertyChanged are data binding property ids
                val totalsSum = PriceFormat.format(totalSum)
                // The barcode and name fields of the totals object carry the formatted sum and the
                // line count; for example, three lines give name "3".
                totals.barcode = totalsSum
                totals.notifyPropertyChanged(530)

                totals.name = items.size.toString()
                totals.notifyPropertyChanged(405)

                // checked mirrors whether the document has been sent.
                totals.checked = document!!.isSent
                totals.notifyPropertyChanged(492)

                val filteredItems = mutableListOf<SupplyBoxItemModel>()

                if (items.isNotEmpty()) {
                    // Each row gets its line, the document and three callbacks, and all three post
                    // the same ItemData for that line with the chosen quantity.
                    filteredItems += items.map { SupplyBoxItemModel(it, document!!,
                        { quantity ->
                            itemSelected.postValue(Event(ItemData(it, quantity)))
                        },
                        { quantity ->
                            itemSelected.postValue(Event(ItemData(it, quantity)))
                        },
                        { quantity ->
                            itemSelected.postValue(Event(ItemData(it, quantity)))
                        },
                    )}
                }
                if (!totals.checked && filteredItems.isEmpty()) {
                }

                totals.notifyPropertyChanged(490)

                // Qualified because the local items list shadows the property; postValue publishes
                // the new list even when it is empty.
                this@SupplyBoxViewModel.items.postValue(filteredItems)
            }

        }
    }

    fun updateOrDeleteItem(documentItem: DocumentItem, id: Long, quantity: BigDecimal) {

        viewModelScope.launch {
            // The returned document is stored before the reload, and loadData then fetches it
            // again by documentId.
            document = repository.updateOrDeleteDocumentItem(documentItem, document!!, quantity)
            loadData()
        }
    }
}
