/*
 * Backs the dialog that creates or edits a supply document. On construction it launches a
 * coroutine that loads the existing document when a non-empty id is passed. That coroutine copies
 * the document's number, date and receiver into viewData. It then fills in the sender from the
 * current trade object and the receiver choices from the organization's other trade objects. A
 * date chosen in the picker arrives through onDateSet, which rewrites viewData.documentDate.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SupplyDocumentCreationViewModel @Inject constructor(
    val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val tradeObjectRepository: TradeObjectRepository,
    private val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel(), DatePickerDialog.OnDateSetListener {

    /**
     * The !! makes construction throw if the saved state has no "create" entry.
     */
    val isCreate: Boolean = state.get<Boolean>("create")!!
    val documentId: String? = state["documentId"]

    val viewData = SupplyDocumentCreationViewData()
    val closeEvent = MutableLiveData<Event<Boolean>>()
    val closeLiveData: LiveData<Event<Boolean>> get() = closeEvent

    val documentEvent = MutableLiveData<Event<SupplyDocumentWrapper>>()

    var otherTradeObjects: List<TradeObjectEntity>? = null
    var document: DocumentEntity? = null
    var receiverId: String? = null

    init {
        viewModelScope.launch {
            // An absent or empty id skips loading and leaves document null, so every
            // document-based step below is skipped. A non-numeric id makes toLong throw inside the
            // coroutine.
            val id = documentId?.takeIf { it.isNotEmpty() }?.toLong()
            if (id != null) {
                document = accountingDocumentsRepository.getDocument(id)
            }

            if (!document?.documentNumber.isNullOrEmpty()) {
                viewData.updateDocumentNumber(document!!.documentNumber)
            }

            if (document?.documentDate != null) {
                viewData.documentDate = document!!.documentDate!!
                // binding id of documentDate
                viewData.notifyPropertyChanged(BR.documentDate)
            }

            val regStatus = LoginUtils.getRegStatus(userContext)
            val regOrgId = userContext.requiredOrgId()
            val regOrgTos =
                organizationRepository.dataSource.getByUserAndOrganization(regStatus, regOrgId)

            // The receiver is matched by id among the organization's trade objects. If none
            // matches, both the shown name and receiverId become null, which also makes viewData
            // invalid.
            if (!document?.receiverTradeObjectId.isNullOrEmpty()) {
                val receiverName = regOrgTos.find { it.id == document?.receiverTradeObjectId }
                viewData.updateReceiverName(receiverName?.name)
                receiverId = receiverName?.id
            }

            val senderName = tradeObjectRepository.getTradeObject(userContext.requiredToId())
            viewData.updateSenderName(senderName?.name)

            // Excludes the current trade object, so the sender is never offered as a receiver.
            // When the list is non-empty, receiverNames is built from it in the same order, so an
            // index into one matches the other.
            otherTradeObjects = regOrgTos.filter { it.id != userContext.requiredToId() }
            if (otherTradeObjects!!.isNotEmpty()) {
                // A trade object with no name shows as an empty string rather than being dropped,
                // which keeps positions aligned with otherTradeObjects.
                val receiverNames = otherTradeObjects!!.map { it.name.orEmpty() }
                viewData.receiverNames = receiverNames.toMutableList()
                // binding id of receiverNames
                viewData.notifyPropertyChanged(166)
            }
        }
    }

    val day: Int
    val month: Int
    val year: Int

    /**
     * Today's day, month and year are captured once, when the view model is built, and are not
     * refreshed later.
     */
    init {
        val c = Calendar.getInstance()

        day = c.get(Calendar.DAY_OF_MONTH)
        month = c.get(Calendar.MONTH)
        year = c.get(Calendar.YEAR)
    }

    /**
     * The date picked in the date picker (DateSetListener kind 3) becomes the document date.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, as DatePicker reports them; for example, month 0 with
        // day 15 means 15 January. The time of day stays at the current clock time, because set
        // only replaces the date fields.
        calendar.set(year, month, dayOfMonth)
        viewData.documentDate = calendar.timeInMillis
        viewData.notifyPropertyChanged(BR.documentDate)
    }
}
