/*
 * Loads an inventory document by the id in saved state and shows its description for editing. When
 * done, it publishes the edited text together with the document number. Loading runs in a
 * coroutine started from init, so document and documentNumber stay null until the DAO call
 * returns. onDone reads viewData at the moment it is called. If the user finishes before loading
 * completes, the posted number is null and the text is whatever was typed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InventoryCommentViewModel @Inject constructor(
        @ApplicationContext context: Context,
        userContext: UserContext,
        private val inventoryDocumentsDao: InventoryDocumentsDao,
        state: SavedStateHandle
) : ViewModel() {
    private val inventoryId: Long
    var documentNumber: Long? = null
        private set
    val viewData = InventoryCommentViewData()
    var document: InventoryDocumentEntity? = null
        private set
    val loadingLiveData = MutableLiveData<Boolean>()
    private val saveResult = MutableLiveData<Event<InventoryData>>()
    val saveResultLiveData get() = saveResult

    init {
        // Reading the id as Number and converting it lets the argument be stored as either Int or
        // Long. The !! throws if the argument is missing.
        inventoryId = state.get<Number>(INVENTORY_ID_PAR)!!.toLong()
        viewModelScope.launch {
            document = inventoryDocumentsDao.getDocumentById(inventoryId)
            // The !! throws when the DAO returns no document for this id. A missing document
            // number stays null.
            documentNumber = document!!.documentNumber?.toLong()
            // A null description is shown as an empty field.
            viewData.description = document!!.description ?: ""
            // The description setter does not notify on its own, so the bound view is refreshed
            // here explicitly.
            viewData.notifyPropertyChanged(BR.description)
        }
    }

    /**
     * Posts a snapshot of the current text and number, wrapped in an Event, for the observer of
     * saveResultLiveData.
     */
    fun onDone(v: View?) {
        viewModelScope.launch {
            saveResult.postValue(Event(InventoryData(viewData.description, documentNumber)))
        }
    }

    /**
     * Value type for the save result. Equality and hashCode both use only description and
     * inventoryNumber, so two results with the same text and number compare equal.
     */
    class InventoryData(val description: String, val inventoryNumber: Long?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is InventoryData) {
                return false
            }
            if (description != other.description) {
                return false
            }
            if (inventoryNumber != other.inventoryNumber) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = description.hashCode()
            // A null number contributes 0 to the hash.
            result = 31 * result + (inventoryNumber?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "InventoryData(description=$description, inventoryNumber=$inventoryNumber)"
        }
    }

    companion object {
        private const val INVENTORY_ID_PAR = "inventory_id"
    }

}
