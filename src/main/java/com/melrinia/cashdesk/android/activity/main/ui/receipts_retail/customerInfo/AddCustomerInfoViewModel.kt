/*
 * Asks the user to confirm before removing the customer details from a stored receipt.
 * onActionClear builds a yes/no dialog and posts it through the inherited dialogData LiveData.
 * Only the yes callback touches storage: it loads the receipt by the id read from saved state,
 * sets its client to null and saves it, then posts Event(true) on clearResult. The receipt type
 * also comes from saved state, falls back to SALE and is handed to the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddCustomerInfoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once at construction from the navigation arguments; it must be present by the time the
     * user confirms, because the yes callback unwraps it with !!.
     */
    private val receiptId = state.get<Long>("receiptId")
    private val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val clearResult = MutableLiveData<Event<Boolean>>()

    fun onActionClear() {
        val dialogData = DialogData(
            context.getString(R.string.ask_clear_data_title),
            context.getString(R.string.ask_clear_customer_data_message),
            context.getString(R.string.yes),
            context.getString(R.string.no),
            {
                // Runs only after the user confirms; load, clear and save run in sequence, so
                // clearResult is posted only once saveReceipt has returned.
                viewModelScope.launch {
                    // Удаляем информацию о покупателе из чека
                    val receiptEntity = receiptsRepository.loadLocalReceipt(receiptId!!)
                    receiptEntity.receipt.client = null
                    receiptsRepository.saveReceipt(receiptEntity)

                    clearResult.postValue(Event(true))
                }
            },
            receiptType = receiptType
        )
        this.dialogData.postValue(Event(dialogData))
    }
}
