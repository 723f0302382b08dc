/*
 * Builds box items for a supply document. On creation it loads the document by the id in the saved
 * state, works out the next box number and the pallets to choose from, and fills the view data.
 * generateBoxes rebuilds the working item list from the loaded snapshot plus the new boxes and
 * shows them. createOrUpdate nests the scanned entries under each pending item. save and
 * createOrUpdate persist the document and then post a one-shot event. savedDocument is the
 * baseline that box generation and clearing restore from, so both need init to have finished
 * loading.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.item_model.AddBoxItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.document.enums.SupplyDocumentItemType
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AddBoxViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext,
    accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val repository = accountingDocumentsRepository

    /**
     * Working document that generateBoxes and createOrUpdate change in place and that gets saved.
     */
    var document: DocumentEntity? = null

    val messages = MutableLiveData<Any>()

    val boxItemsLiveData = MutableLiveData<List<AddBoxItemViewModel>>(emptyList())
    val boxItemsSource = boxItemsLiveData

    val viewData = AddBoxViewData()

    var savedDocument: DocumentEntity? = null

    val eventLiveData = MutableLiveData<Event<Any>>()

    /**
     * Parsed from a string argument. If the argument is absent it is null, and the `!!` in init
     * and in the coroutines then throws.
     */
    val documentId = state.get<String>("document_id")?.toLong()

    /**
     * Items under which createOrUpdate nests each scanned entry. Nothing in this class adds to it.
     */
    var pendingItems: MutableList<DocumentItem> = ArrayList()

    val createdItems = ArrayList<DocumentItem>()

    /**
     * Maps display name to pallet item in document order. A later pallet with the same display
     * name replaces the earlier item but keeps its position.
     */
    val itemsByName = LinkedHashMap<String, DocumentItem>()

    init {
        viewModelScope.launch {
            savedDocument = repository.getDocument(documentId!!)
            document = repository.getDocument(documentId!!)
            if (document != null) {
                // Numbering continues after the highest existing box number
                val maxQuantity =
                    document!!.items!!.filter { it.additional?.contains("BOX") ?: false }
                        .map { it.additional!!.substringAfterLast("/").toLong() }.maxOrNull() ?: 0L

                // Boxes ending /03 and /07 give 8, and no boxes give 1. Every item whose
                // additional contains BOX must end in a number after the last slash, or toLong
                // throws.
                viewData.quantity = maxQuantity + 1
                viewData.notifyPropertyChanged(504)

                // Pallets are offered for selection under a display name
                document!!.items!!.filter { it.additional?.contains("PALLET") ?: false }.forEach {
                    var type = it.additional!!
                    if (type.startsWith("PALLET")) {
                        type = "Паллет " + type.substringAfter("PALLET-")
                    } else if (type.startsWith("BOX")) {
                        type = "Коробка " + type.substringAfter("BOX-")
                    }

                    itemsByName[type] = it
                }

                val boxes = itemsByName.keys.toMutableList()

                // The placeholder is not a key in itemsByName. While it stays selected,
                // generateBoxes numbers boxes under the document number and gives them no parent.
                boxes.add(0, "Не выбрано")
                viewData.boxes = boxes
                viewData.notifyPropertyChanged(333)

                viewData.searchText = boxes[0]
                viewData.notifyPropertyChanged(457)

            }
        }
    }

    fun createOrUpdate(calretecData: CalretecDataWrapper) {
        viewModelScope.launch() {

            for (item in pendingItems) {
                for ((_, itemAdded) in calretecData.data) {


                    // temporalId is recomputed from the list, which already holds the items added
                    // in earlier passes, so the ids run on: a maximum of 10 gives 11, then 12.
                    // Every item needs a temporalId, or this throws.
                    val newItem = DocumentItem(
                        name = itemAdded.name,
                        type = DocumentType.DISPLACEMENT,
                        temporalParentId = item.temporalId,
                        temporalId = (document!!.items!!.map { it.temporalId!! }.maxOrNull()
                            ?: 0L) + 1,
                        tradeObjectId = document!!.tradeObjectId,
                        receiverTradeObjectId = document!!.receiverTradeObjectId,
                        destinationDocumentId = document!!.id,
                        nomenclatureId = itemAdded.nomenclatureId,
                        quantity = itemAdded.quantity,
                        price = itemAdded.price,
                        purchasePrice = itemAdded.purchasePrice
                    )

                    (document!!.items as MutableList<DocumentItem>).add(newItem)

                    createdItems.add(newItem)

                }
            }

            repository.saveDocument(document!!)

            // Posted only after the save, so observers react to a stored document.
            eventLiveData.postValue(Event(Any()))

        }

    }

    /**
     * Saves the document as it stands, including any generated boxes, and posts the same event as
     * createOrUpdate.
     */
    fun save(v: View) {
        viewModelScope.launch {
            repository.saveDocument(document!!)

            eventLiveData.postValue(Event(Any()))
        }
    }

    /**
     * Resetting to the snapshot first makes a repeated call replace the earlier boxes instead of
     * adding to them.
     */
    fun generateBoxes(count: Long) {
        (document!!.items as MutableList<DocumentItem>).clear()
        (document!!.items as MutableList<DocumentItem>).addAll(savedDocument!!.items!!)

        val itemsList = ArrayList<AddBoxItemViewModel>()

        // With quantity 8 and count 3 this makes boxes 8, 9 and 10. A count of 0 or less makes
        // none, which hides the list and disables saving.
        for (i in viewData.quantity until viewData.quantity + count) {
            val item = itemsByName[viewData.searchText]
            // Pallet additional PALLET-456 gives BOX-456/08 and the name 456/08. padStart only
            // pads single digits, so box 10 stays 10.
            val sscc = if (item != null) {
                SupplyDocumentItemType.BOX.name + "-" +
                        item.additional?.substringAfter("-") + "/" +
                        i.toString().padStart(2, '0')
            } else {
                SupplyDocumentItemType.BOX.name + "-" +
                        document!!.documentNumber + "/" +
                        i.toString().padStart(2, '0')
            }
            (document!!.items as MutableList<DocumentItem>).add(
                DocumentItem(
                    name = sscc.substringAfter("-"),
                    type = DocumentType.DISPLACEMENT,
                    additional = sscc,
                    temporalParentId = item?.temporalId,
                    temporalId = (document!!.items!!.map { it.temporalId!!
                    }.maxOrNull() ?: 0L) + 1,
                    tradeObjectId = document!!.tradeObjectId,
                    receiverTradeObjectId = document!!.receiverTradeObjectId,
                    destinationDocumentId = documentId
                )
            )

            // last finds the item appended just above, since it carries this code.
            itemsList.add(
                AddBoxItemViewModel(
                    document!!.items!!.last { it.additional == sscc },
                ))
        }

        boxItemsLiveData.postValue(itemsList)
        // The list of generated boxes shows once there are any (field 63 in the binding).
        viewData.listVisible = itemsList.isNotEmpty()
        viewData.notifyPropertyChanged(63)
        // Saving (field 75 in the binding) needs generated boxes.
        viewData.enabled = itemsList.isNotEmpty()
        viewData.notifyPropertyChanged(75)

    }

}
