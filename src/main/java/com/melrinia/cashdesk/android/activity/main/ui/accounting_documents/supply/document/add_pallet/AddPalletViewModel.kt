/*
 * Loads a supply document by the id in saved state, prepares a new pallet item for it, then
 * attaches nomenclature items to pending pallets and saves the document through the repository. On
 * start, init fetches the document twice: one copy is edited in place, and the other's items are
 * copied back by clearDocument. The new pallet gets the next temporalId, a barcode built from the
 * document number and next pallet number, and a suggested box quantity, all pushed into viewData.
 * createOrUpdate and save both write the edited copy and then post completionEvent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.item_model.AddPalletItemViewModel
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
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
@Suppress("UNCHECKED_CAST")
class AddPalletViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext,
    accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle,
) : BaseViewModel() {

    val repository = accountingDocumentsRepository

    var document: DocumentEntity? = null
    /**
     * Fetched by its own getDocument call; only clearDocument reads it.
     */
    var originalDocument: DocumentEntity? = null
    /**
     * Read from the "document_id" string argument; init and addComment use it with !!, so it must
     * be present and parse as a Long.
     */
    val documentId = state.get<String>("document_id")?.toLong()


    val itemsLiveData = MutableLiveData<List<AddPalletItemViewModel>>(emptyList())
    val visibleItems = itemsLiveData

    val booleanEvent = MutableLiveData<Event<Boolean>>()

    val viewData = AddPalletViewData()

    init {
        viewModelScope.launch {
            originalDocument = repository.getDocument(documentId!!)
            document = repository.getDocument(documentId!!)
            document?.let {
                // Next temporalId is the largest existing one plus one, e.g. ids 3 and 7 give 8,
                // and no items give 1; every item must have a non-null temporalId.
                val tId = (it.items!!.map { item -> item.temporalId!! }.maxOrNull() ?: 0L) + 1L
                val palletDocItems = document!!.items!!.filter {
                    if (it.additional!=null) {
                        it.additional!!.contains("PALLET")
                    } else false
                }
                // The pallet number is the last "-" separated part of the pallet's additional value
                val palletNum = (palletDocItems.map {
                    if (it.additional!= null) {
                        // For an additional ending in "-03" this yields 3, so the next pallet
                        // number is 4; with no pallet items it is 1. The tail must parse as a
                        // Long.
                        it.additional!!.substringAfterLast("-").toLong()
                    } else 0L
                }.maxOrNull() ?: 0L) + 1L
                // toLong drops leading zeros from the document number, and padStart pads the
                // pallet number to two digits, so "001042" and pallet 4 give "1042-04".
                val barcode = it.documentNumber!!.toLong().toString() + "-" + palletNum.toString().padStart(2, '0')
                // The pallet is appended to the document's items right away, so later temporalId
                // calculations count it and it is saved with the document.
                viewData.documentItem = DocumentItem(
                    temporalId = tId,
                    name = barcode,
                    type = DocumentType.DISPLACEMENT,
                    documentId = documentId,

                    tradeObjectId = document!!.tradeObjectId,
                    additional = "${SupplyDocumentItemType.PALLET.name }-${barcode}",

                    receiverTradeObjectId = document!!.receiverTradeObjectId
                )
                (document!!.items as MutableList<DocumentItem>).add(viewData.documentItem!!)
                viewData.barcode = barcode
                viewData.notifyChange()
                val boxDocItems = document!!.items!!.filter {
                    if (it.additional!=null) {
                        it.additional!!.contains("BOX")
                    } else false
                }
                // Suggested quantity is the largest number after the last "/" among BOX items plus
                // one, e.g. an additional ending "/5" gives 6; none gives 1.
                viewData.quantity = (boxDocItems.map {
                    if (it.additional!= null) {
                        it.additional!!.substringAfterLast("/").toLong()
                    } else 0L
                }.maxOrNull() ?: 0L) + 1L
                viewData.notifyChange()
            }
        }
    }

    /**
     * Pallets that createOrUpdate attaches children to; starts empty and is assigned from outside.
     */
    var pendingItems: List<DocumentItem> = mutableListOf()

    val addedItems = ArrayList<DocumentItem>()

    /**
     * Each calretec entry becomes a child of each pending pallet via parentTemporalId. The
     * temporalId is recomputed per item after the previous one was appended, so two pallets with
     * three entries each and a current maximum of 8 get ids 9 to 14.
     */
    fun createOrUpdate(calretecData: CalretecDataWrapper) {
        viewModelScope.launch {
            pendingItems.forEach {palletItem ->
                calretecData.data.forEach { (_, data) ->
                    DocumentItem(
                        parentTemporalId = palletItem.temporalId,
                        documentId = document!!.id,
                        type = DocumentType.DISPLACEMENT,
                        nomenclatureId = data.nomenclatureId,
                        quantity = data.quantity,
                        price = data.price,
                        consumerPrice = data.purchasePrice,
                        tradeObjectId = document!!.tradeObjectId,
                        name = data.name,
                        receiverTradeObjectId = document!!.receiverTradeObjectId,
                        temporalId = (document!!.items!!.map { it.temporalId!! }.maxOrNull()
                            ?: 0L) + 1L, ) .also {
                        (document!!.items as MutableList<DocumentItem>).add(it)
                        addedItems.add(it)
                    }
                }
            }
            // Saved once after all children are added; completionEvent fires only after
            // saveDocument returns.
            repository.saveDocument(document!!)
            completionEvent.postValue(Event(Any()))
        }
    }


    val completionEvent = MutableLiveData<Event<Any>>()

    fun save(v: View) {
        viewModelScope.launch {
                repository.saveDocument(document!!)
                completionEvent.postValue(Event(Any()))
        }
    }

    fun addComment(comment: String) {
        viewModelScope.launch {
            // Goes to the repository by documentId and does not touch the in-memory document.
            repository.addDisplacementComment(documentId!!, comment)
        }
    }

    // Restores the items loaded before any pallet or nomenclature was added
    fun clearDocument() {
        viewModelScope.launch {
            (document!!.items as MutableList<DocumentItem>).clear()
            (document!!.items as MutableList<DocumentItem>).addAll(originalDocument!!.items!!)
            // The restored list is saved at once, so added pallets and children are removed from
            // storage as well as from memory.
            repository.saveDocument(document!!)
        }
    }
}
