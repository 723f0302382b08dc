/*
 * Holds the state of a retail payment and moves it forward through processStep. Each step sets the
 * fiscalization and print flags on receiptContainer.receipt, either from stored preferences or by
 * asking the user. When a preference calls for a question, the step posts a one-shot Event on
 * fiscalizeQuestion or printQuestion and stops; the fragment later resumes at step 2 or 4 with the
 * answer. The final step loads terminal settings in viewModelScope and publishes the setting's id.
 * Subclasses supply viewData, onPayStart and loadTerminalSetting.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base

import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlinx.coroutines.launch

abstract class BaseRetailPaymentViewModel(
    val prefs: Prefs,
    state: SavedStateHandle
) : BaseViewModel() {

    var terminalSetting : TerminalSettingEntity? = null
    /**
     * Missing saved-state entries fall back to -1 for id and SALE for receiptType.
     */
    val id = state.get<Long>("id") ?: -1L
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    private val showFiscalizeQuestion = MutableLiveData<Event<Unit>>()
    val fiscalizeQuestion: LiveData<Event<Unit>> = showFiscalizeQuestion
    private val showPrintQuestion = MutableLiveData<Event<Unit>>()
    val printQuestion: LiveData<Event<Unit>> = showPrintQuestion
    private val terminalSettingId = MutableLiveData<Event<Long>>()
    val terminalSettingIdLive: LiveData<Event<Long>> = terminalSettingId

    abstract val viewData: BaseObservable

    abstract fun onPayStart()
    abstract suspend fun loadTerminalSetting()

    /**
     * Steps 1 to 4 read this, so it must be assigned before step 1 runs, or access throws.
     */
    lateinit var receiptContainer : ReceiptContainerEntity

    // Payment flow: 0 start, 1/2 fiscalization choice, 3/4 print choice, 5 load terminal setting
    fun processStep(step: Int, fiscalize: Boolean? = null, print: Boolean? = null) {
        when (step) {
            0 -> {
                // processStep(1) runs inside the try, so an exception in step 1 or 3 is swallowed
                // as well. Errors inside the step-5 coroutine are not caught here.
                try {
                    onPayStart()
                    processStep(1)
                } catch (e: Exception) {
                    return
                }
            }
            1 -> {
                // "1" sets the flag, "2" clears it and "3" asks the user. Any other value, null
                // included, leaves the flag as it is and continues. With both preferences "1",
                // processStep(0) runs steps 0, 1, 3 and 5 in one call.
                when (prefs.getString(StringPref.RECEIPTS_FISCALIZATION)) {
                    "1" -> receiptContainer.receipt.fiscalizeFlag = true
                    "2" -> receiptContainer.receipt.fiscalizeFlag = false
                    "3" -> {
                        showFiscalizeQuestion.value = Event(Unit)
                        return
                    }
                }
                processStep(3)
            }
            2 -> {
                // A missing answer stops the flow without touching the flag.
                if (fiscalize == null) {
                    return
                }
                receiptContainer.receipt.fiscalizeFlag = fiscalize
                processStep(3)
            }
            3 -> {
                // Uses the same mapping as step 1, applied to printFlag.
                when (prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO)) {
                    "1" -> receiptContainer.receipt.printFlag = true
                    "2" -> receiptContainer.receipt.printFlag = false
                    "3" -> {
                        showPrintQuestion.value = Event(Unit)
                        return
                    }
                }
                processStep(5)
            }
            4 -> {
                if (print == null) {
                    return
                }
                receiptContainer.receipt.printFlag = print!!
                processStep(5)
            }
            5 -> {
                viewModelScope.launch {
                    loadTerminalSetting()
                    // -1 is posted when terminalSetting is still null after loading.
                    terminalSettingId.postValue(Event(terminalSetting?.id ?: -1))
                }
            }
        }
    }

}
