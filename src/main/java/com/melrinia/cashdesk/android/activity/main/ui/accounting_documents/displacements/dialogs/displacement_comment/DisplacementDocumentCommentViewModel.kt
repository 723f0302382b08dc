/*
 * Loads one displacement document by the id passed in saved state, shows its description for
 * editing, and hands back the edited text with the document number when the user confirms. The
 * init coroutine fills commentData and then fires BR.comment, because a plain write to comment
 * does not notify bound views. done posts a DisplacementDocumentData wrapped in Event on
 * resultLiveData, carrying whatever commentData.comment holds at that moment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DisplacementDocumentCommentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val displacementDocumentsDao: DisplacementDocumentsDao,
    state: SavedStateHandle
): ViewModel() {

    /**
     * document_id is read as a Number and widened with toLong, so either an Int or a Long argument
     * works; a missing key throws at construction.
     */
    private val documentId = state.get<Number>("document_id")!!.toLong()
    private var document: DisplacementDocumentEntity? = null
    private var documentNumber: Long? = null

    val commentData = DisplacementCommentViewData()

    val statusLiveData = MutableLiveData<Any>()

    data class DisplacementDocumentData(val description: String, val documentNumber: Long?)

    private val documentResult = MutableLiveData<Event<DisplacementDocumentData>>()
    val resultLiveData = documentResult

    init {
        viewModelScope.launch {
            document = displacementDocumentsDao.findById(documentId)
            // documentNumber is a string here, and toLong throws on a value that is not a whole
            // number.
            documentNumber = document!!.documentNumber?.toLong()
            // A null description is shown as an empty comment.
            commentData.comment = document!!.description ?: ""
            commentData.notifyPropertyChanged(BR.comment)
        }
    }

    /**
     * If called before the init load finishes, the result carries a null documentNumber and
     * whatever the comment field holds so far.
     */
    fun done(v: View?) {
        viewModelScope.launch {
            documentResult.postValue(Event(DisplacementDocumentData(commentData.comment, documentNumber)))
        }
    }

}
