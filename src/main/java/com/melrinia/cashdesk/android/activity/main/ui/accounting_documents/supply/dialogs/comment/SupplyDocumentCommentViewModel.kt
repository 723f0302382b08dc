/*
 * Loads one document by the id passed in saved state, shows its note as an editable comment, and
 * emits the edited comment with the document number when the user confirms. The init coroutine
 * fills document, documentNumber and commentViewData asynchronously. If done runs before loading
 * finishes, it posts whatever those fields hold at that moment. commentViewData is the state
 * shared between loading and confirmation, and commentEvent carries the result to observers as a
 * DocumentCommentData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SupplyDocumentCommentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext,
    val inventoryDocumentsDao: InventoryDocumentsDao,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : ViewModel() {
    /**
     * This is a required argument, and the !! throws if the key is missing, so creating the view
     * model fails.
     */
    val documentId: Long = state.get<Long>("document_id")!!

    var document: DocumentEntity? = null

    var documentNumber: Long? = null

    val commentViewData = SupplyDocumentCommentViewData()
    val dataLiveData = MutableLiveData<Any>()

    val commentEvent = MutableLiveData<Event<DocumentCommentData>>()
    val commentEvents: LiveData<Event<DocumentCommentData>>
        get() = commentEvent

    init {
        viewModelScope.launch {
            document = accountingDocumentsRepository.getDocument(id = documentId)
            // A null document number yields null, and otherwise the number is converted to Long.
            documentNumber = document!!.documentNumber?.toLong()
            // A missing note shows as an empty comment.
            commentViewData.comment =
                document!!.note ?: ""
        }
    }

    fun done(view: View?) {
        viewModelScope.launch {
            // postValue hands the event to the main thread, so observers receive it there.
            commentEvent.postValue(
                Event(
                    DocumentCommentData(
                        commentViewData.comment,
                        documentNumber,
                    )
                )
            )
        }
    }

    data class DocumentCommentData(val description: String, val documentNumber: Long?)
}
