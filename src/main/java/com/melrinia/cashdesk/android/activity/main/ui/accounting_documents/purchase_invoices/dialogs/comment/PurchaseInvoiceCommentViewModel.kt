/*
 * Backs a dialog that edits a purchase invoice's description. On creation it reads the invoice id
 * from saved state, loads that invoice in a coroutine and copies its description into the bound
 * view data, keeping the document number aside. done() wraps the current text and that document
 * number into a one-shot Event posted on a LiveData for the screen to observe.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseInvoiceCommentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext,
    private val purchaseInvoiceDao: PurchaseInvoicesDao,
    state: SavedStateHandle
) :
    ViewModel() {

    private var purchaseInvoice: PurchaseInvoiceEntity? = null
    private var documentNumber: Long? = null
    /**
     * Required argument: the !! makes a missing key throw at construction, and any Number is
     * widened to Long.
     */
    private val purchaseInvoiceNumber: Long = state.get<Number>("purchase_invoice_number")!!.toLong()

    val viewData = PurchaseInvoiceCommentViewData()
    val pendingData = MutableLiveData<Any>()

    private val resultEvent = MutableLiveData<Event<PurchaseInvoiceData>>()
    val result: LiveData<Event<PurchaseInvoiceData>> = resultEvent

    init {
        viewModelScope.launch {
            purchaseInvoice = purchaseInvoiceDao.getById(purchaseInvoiceNumber)
            // The invoice must exist, and its document number must parse as a whole number; a null
            // number stays null.
            documentNumber = purchaseInvoice!!.documentNumber?.toLong()
            viewData.comment = purchaseInvoice!!.description ?: ""
            // Needed because the comment setter does not notify the binding itself.
            viewData.notifyPropertyChanged(BR.comment)
        }
    }


    fun done(view: View?) {
        viewModelScope.launch {
            // The second field receives the document number, not the id read from saved state.
            resultEvent.postValue(
                Event(
                    PurchaseInvoiceData(
                        viewData.comment,
                        documentNumber
                    )
                )
            )
        }
    }

    data class PurchaseInvoiceData(
        val description: String,
        val purchaseInvoiceNumber: Long?,
    )
}
