package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.BR
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.model.DisplacementDocumentWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class DisplacementDocumentCreationViewModel@Inject constructor(
    val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val tradeObjectRepository: TradeObjectRepository,
    private val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
): BaseViewModel(), DatePickerDialog.OnDateSetListener {

    var tradeObjects: List<TradeObjectEntity>? = null
    var selectedTradeObjectId: String? = null
    private var document: DisplacementDocumentEntity? = null
    /**
     * The create flag must be present in saved state, or construction throws.
     */
    val isCreate = state.get<Boolean>("create")!!
    /**
     * The id arrives as a string and is parsed with toLong only when it is non-empty.
     */
    private val documentId = state.get<String>("documentId")
    val viewData = DisplacementDocumentCreationViewData()

    private val completedEvent = MutableLiveData<Event<Boolean>>()
    val completed = completedEvent
    val openDocumentEvent = MutableLiveData<Event<DisplacementDocumentWrapper>>()

    /**
     * The current date is kept in the form DatePickerDialog takes, with the month zero-based as
     * Calendar returns it.
     */
    val day: Int
    val month: Int
    val year: Int

    /**
     * Prepares the create-or-edit dialog for a displacement document between trade objects. A
     * coroutine loads the document when an id is given and copies its number, date and destination
     * into viewData. It sets the source to the current trade object from userContext and offers
     * every other trade object of the user and organization as a destination. onDateSet writes a
     * picked date back into viewData.
     */
    init {
        val calendar = Calendar.getInstance()

        day = calendar.get(Calendar.DAY_OF_MONTH)
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)

        viewModelScope.launch {
            if (documentId.isNullOrEmpty().not()) {
                document =
                    accountingDocumentsRepository.displacementDocumentsDao.findById(documentId!!.toLong())
            }

            // With no document or an empty number, the form keeps its initial empty number.
            if (document?.documentNumber.isNullOrEmpty().not()) {
                viewData.setDocumentNumber(document!!.documentNumber)
            }

            // When creating, the date stays at the moment viewData was constructed.
            document?.let {
                viewData.documentDate = it.documentDate
                viewData.notifyPropertyChanged(BR.documentDate)
            }

            val tradeObjectsList = organizationRepository.tradeObjectsDao.getByUserAndOrganization(
                LoginUtils.getUserId(userContext),
                userContext.requiredOrgId()
            )

            // The stored destination id is matched among the user's trade objects; if it is not
            // among them, toName and selectedTradeObjectId both become null.
            if (document?.tradeObjectIdTo.isNullOrEmpty().not()) {
                val tradeObjectTo =
                    tradeObjectsList.firstOrNull { it.id == document?.tradeObjectIdTo }
                viewData.toName = tradeObjectTo?.name
                selectedTradeObjectId = tradeObjectTo?.id
            }

            // The source comes from userContext.requiredToId() rather than from the loaded
            // document.
            val tradeObjectFrom = tradeObjectRepository.getTradeObject(userContext.requiredToId())
            viewData.setFromName(tradeObjectFrom?.name)

            // The current trade object is removed so it cannot also be the destination. The names
            // keep the order of tradeObjects, so a selected index maps back to an entity. Null
            // names become empty strings, and an empty list leaves tradeObjectNames unchanged.
            tradeObjects = tradeObjectsList.filter { it.id != userContext.requiredToId() }
            if (tradeObjects?.isNotEmpty() == true) {
                viewData.tradeObjectNames = tradeObjects!!.map { it.name.orEmpty() }.toMutableList()
                viewData.notifyPropertyChanged(BR.tradeObjectNames)
            }
        }
    }

    /**
     * The date picked in the date picker (DateSetListener kind 0) becomes the document date.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Calendar.set keeps the current hour, minute and second, so picking March 5 at 14:30
        // stores March 5 at 14:30.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        viewData.documentDate = calendar.timeInMillis
        viewData.notifyPropertyChanged(BR.documentDate)
    }
}
