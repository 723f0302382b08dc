/*
 * Drives the cash entry/payout screen. The mode is read from saved state and preselects the
 * payment type in the shared paymentData. addToTotal and proceed both work from the total text.
 * proceed builds a receipt, registers it on the KKM (opening the shift first) and saves it closed.
 * It then posts messages and a close event, and sets the loading flag, which each outcome's
 * callback clears again.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.utils.ShiftUtils
import com.melrinia.cashdesk.android.sdk.KkmService

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * ViewModel для группы вноса/выплаты
 */
@HiltViewModel
class IntroductionPaymentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val receiptSessionsRepository: ReceiptSessionsRepository,
    tradeObjectRepository: TradeObjectRepository,
    private val organizationRepository: OrganizationRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    state: SavedStateHandle,
) : BaseViewModel() {

    // Модель данных
    val paymentData: IntroductionPaymentViewData =
        IntroductionPaymentViewData()

    // Признак вноса наличных
    val isEntryCash: Boolean

    // События диалога
    val dialogEvents: MutableLiveData<Event<Any>> = MutableLiveData()

    // Подтверждение операции
    val confirmEvent: MutableLiveData<Event<Any>> = MutableLiveData()

    // Событие отображения документа
    val shiftDocumentEvents: MutableLiveData<Event<ReportsViewModel.ShiftDocument>> = MutableLiveData()

    init {
        // The "isEntryCash" key must be present in the saved state; if it is missing, the !!
        // throws while the view model is being built.
        isEntryCash = state.get<Boolean>("isEntryCash")!!

        viewModelScope.launch {
            // Entry mode selects ENTRY, which is already the default; any other mode switches to
            // PAY. The setter notifies the bindings.
            if (isEntryCash)
                paymentData.selectedPaymentType = PayCashType.ENTRY.description
            else
                paymentData.selectedPaymentType = PayCashType.PAY.description
        }
    }

    /**
     * Добавляет указанное количество к общей сумме
     */
    fun addToTotal(amount: Int) {

        // An empty field counts as zero. Any other text must parse as a number; text that does
        // not (such as "12,5") is reported as a wrong value and left as it is.
        var total: BigDecimal = if (paymentData.total.isEmpty())
            // An empty field counts as zero, so addToTotal(50) on an empty field gives 50.
            BigDecimal.ZERO
        else
            paymentData.total.toBigDecimalOrNull() ?: run {
                errorMessage.postValue(Event(context.getString(R.string.field_not_correct)))
                // Returning here leaves the total text as it was.
                return
            }

        total = MathUtils.sum(
            total,
            BigDecimal.valueOf(amount.toLong())
        )

        paymentData.total = total.toString()
        // total has no notifying setter, so the binding is told about the new text explicitly;
        // without this call the field would not refresh.
        paymentData.notifyPropertyChanged(530)
    }

    /**
     * Вносит сумму в кассу или выплачивает ее: документ внесения/выплаты регистрируется на ККМ
     * (смена открывается при необходимости) и сохраняется закрытым; затем экран закрывается
     */
    fun proceed(kkmService: KkmService, receiptsRepository: ReceiptsRepository, userContext: UserContext) {
        val sum = paymentData.total.toBigDecimalOrNull()
        // Text that is not a number, and zero or negative amounts such as "0" or "-5", are all
        // rejected with the empty-field error.
        if (sum == null || sum.signum() <= 0) {
            errorMessage.postValue(Event(context.getString(R.string.field_empty_error)))
            return
        }
        val type = if (PayCashType.fromDescription(paymentData.selectedPaymentType) == PayCashType.ENTRY)
            // Any selected type other than ENTRY produces a payout receipt.
            ReceiptType.ENTRY_CASH else ReceiptType.PAY_CASH
        // Loading is switched on before the coroutine starts and is cleared in either the success
        // callback or the error callback.
        loading.set(true)
        viewModelScope.launch {
            val container = receiptsRepository.createReceipt(type, userContext.requiredOrgId(), userContext.currentTradeOject!!)
            container.receipt.total = sum
            // The whole amount is recorded as a single cash payment equal to the receipt total.
            container.receipt.payments[PaymentType.CASH] = sum
            container.comment = paymentData.comment
            // The first lambda does the KKM work and the second one receives any error it raises.
            kkmService.execute({ kkm, _ ->
                ShiftUtils.ensureShiftOpen(kkm, container.receipt.cashier, false, null)
                // Registration happens only after the shift check, and its result becomes the
                // receipt's fiscalization info.
                val info = kkm.register(container.receipt, true)
                // Saving and UI updates go back to viewModelScope, outside the KKM callback.
                viewModelScope.launch {
                    container.fiscalizationInfo = info
                    // The receipt is marked closed and saved only after registration succeeds, so
                    // a failed registration saves nothing.
                    container.status = ReceiptStatus.CLOSED
                    receiptsRepository.saveReceipt(container)
                    loading.set(false)
                    infoMessage.postValue(Event(context.getString(R.string.operation_done)))
                    // This event tells the screen to close.
                    dialogEvents.postValue(Event(Any()))
                }
            }, { e, _ ->
                loading.set(false)
                // If the exception has no message, its toString text is shown instead.
                errorMessage.postValue(Event(e.message ?: e.toString()))
            })
        }
    }
}
