package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.Correction
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Correction receipt form: the reason, the date and name of the document the correction rests on
 * and the VAT rate. The apply button checks the form and hands the receipt on to payment.
 */
@HiltViewModel
class CorrectionViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    @Suppress("unused") private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel(), DatePickerDialog.OnDateSetListener {

    private val receiptId = state.get<Long>("receiptId")

    /**
     * The receipt type arrives as JSON text (see CorrectionFragmentArgs); the colours of the
     * screen follow it.
     */
    val status: ReceiptType = state.get<String>("receiptType")
        ?.let { gson.fromJson(it, ReceiptType::class.java) }
        ?: ReceiptType.CORRECTION_SALE

    val ffdVersion: String? = state.get<String>("ffdVersion")

    val viewData = CorrectionViewData().apply { receiptId = this@CorrectionViewModel.receiptId }

    var receiptItems: List<ReceiptItem> = emptyList()
        private set

    /** The date offered by the date picker: the picked one, else today. Month is zero-based. */
    var year: Int
        private set
    var month: Int
        private set
    var dayOfMonth: Int
        private set

    private var receiptContainer: ReceiptContainerEntity? = null

    /** Posted with the saved receipt once the form is valid; the screen goes on to payment. */
    val openPayment = MutableLiveData<Event<ReceiptContainerEntity>>()

    init {
        val calendar = Calendar.getInstance()
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        receiptId?.let { id ->
            viewModelScope.launch {
                val container = receiptsRepository.loadLocalReceipt(id)
                receiptContainer = container
                receiptItems = container.receipt.items
                viewData.notifyChange()
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        this.year = year
        this.month = month
        this.dayOfMonth = dayOfMonth
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        viewData.correctionDocDate = calendar.timeInMillis
        viewData.correctionDocDateError = ""
        viewData.notifyChange()
    }

    /**
     * Checks that a reason, the document date and the document name are given; marks each missing
     * one, else saves the receipt with its correction basis and posts [openPayment].
     */
    fun onActionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val required = context.getString(R.string.error_field_required)
        viewData.correctionDocError = if (viewData.selectedReason.isEmpty()) required else ""
        viewData.correctionDocDateError = if (viewData.correctionDocDate == null) required else ""
        viewData.correctionDocNameError = if (viewData.correctionDocName.isBlank()) required else ""
        viewData.notifyChange()
        val container = receiptContainer ?: return
        if (viewData.correctionDocError!!.isNotEmpty() ||
            viewData.correctionDocDateError!!.isNotEmpty() ||
            viewData.correctionDocNameError!!.isNotEmpty()
        ) return
        viewModelScope.launch {
            loading.set(true)
            container.receipt.type = status
            // The basis of the correction (tag 1174): the document's date, in epoch milliseconds.
            container.receipt.correction = Correction(documentDate = viewData.correctionDocDate.toString())
            receiptsRepository.saveReceipt(container)
            loading.set(false)
            openPayment.postValue(Event(container))
        }
    }
}
