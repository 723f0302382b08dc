/*
 * Prepares the form for creating or editing a purchase invoice. Saved state supplies an optional
 * document id and a required create flag. A coroutine in init loads the invoice when an id is
 * given and loads the current organization's contractors. It then lists supplier names behind a
 * fixed leading placeholder entry and fills contractor, number and date from the invoice. As the
 * date picker's listener, it writes the picked day back as the document date.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.BR
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.model.PurchaseInvoiceDocumentWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.ContractorGroupType
import com.melrinia.cashdesk.android.db.dao.ContractorsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseInvoiceCreationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    private val contractorsDao: ContractorsDao,
    private val purchaseInvoicesDao: PurchaseInvoicesDao,
    state: SavedStateHandle
) : BaseViewModel(), DatePickerDialog.OnDateSetListener {

    var contractors: MutableList<ContractorEntity>? = null
    private var purchaseInvoice: PurchaseInvoiceEntity? = null

    private val documentId: String? = state.get<String>("documentId")
    /**
     * A missing "create" key throws here because of the !!.
     */
    val creating: Boolean = state.get<Boolean>("create")!!

    val viewData: PurchaseInoviceCreationViewData = PurchaseInoviceCreationViewData()

    val finishEvent = MutableLiveData<Event<Boolean>>()
    val finish: LiveData<Event<Boolean>> = finishEvent

    /**
     * Today's date fields, taken once at construction; the month is zero-based as in Calendar,
     * which is also what DatePickerDialog uses.
     */
    val day: Int
    val month: Int
    val year: Int

    init {
        val calendar = Calendar.getInstance()
        day = calendar[Calendar.DAY_OF_MONTH]
        month = calendar[Calendar.MONTH]
        year = calendar[Calendar.YEAR]
    }

    val documentEvent = MutableLiveData<Event<PurchaseInvoiceDocumentWrapper>>()

    init {
        viewModelScope.launch {
            // An empty or absent id leaves purchaseInvoice null, so the form keeps its defaults.
            if (!documentId.isNullOrEmpty()) {
                purchaseInvoice = purchaseInvoicesDao.getById(documentId.toLong())
            }
            // Requires a current organization; the !! throws if none is set.
            contractors = contractorsDao.findByOrganizationId(userContext.currentOrganization!!)
                .toMutableList()
            viewData.contractorNames =
                contractors!!.filter { contractor -> contractor.info.groupTypes.any { type -> type == ContractorGroupType.SUPPLIER } }
                    .map { contractor -> contractor.info.shortName }
                    .toMutableList()
                    .also { list -> list.add(0, "Без контрагента") }
            viewData.notifyPropertyChanged(BR.contractorNames)
            // The let body yields Unit, so run only fires when there is no invoice or no
            // contractorId. An id that matches no contractor leaves contractorName null rather
            // than the placeholder.
            purchaseInvoice?.contractorId?.let {
                viewData.contractorName =
                    contractors!!.find { contractor -> contractor.info.id == it }?.info?.shortName
            } ?: run {
                viewData.contractorName = viewData.contractorNames.first();
            }

            // Only a non-empty stored number replaces the default "", and going through the setter
            // recomputes invalid.
            purchaseInvoice?.documentNumber?.takeIf { it.isNotEmpty() }?.let { viewData.documentNumber = it }
            purchaseInvoice?.let {
                viewData.documentDate = it.documentDate
                viewData.notifyPropertyChanged(BR.documentDate)
            }
        }
    }

    /**
     * The date picked in the date picker (DateSetListener kind 2) becomes the document date.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Only the date fields change: the hour, minute and second from getInstance stay, so the
        // stored millis carry the current time of day.
        calendar.set(year, month, dayOfMonth)
        viewData.documentDate = calendar.timeInMillis
        viewData.notifyPropertyChanged(BR.documentDate)
    }
}
