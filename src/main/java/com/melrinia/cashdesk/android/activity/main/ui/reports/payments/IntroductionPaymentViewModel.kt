package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository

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

    // Событие отображения документа
    val shiftDocumentEvents: MutableLiveData<Event<ReportsViewModel.ShiftDocument>> = MutableLiveData()

    init {
        // Callers must pass "isEntryCash" in the arguments. If it is missing, !! throws and the
        // screen cannot be created.
        isEntryCash = state.get<Boolean>("isEntryCash")!!

        viewModelScope.launch {
            // Overrides the ENTRY default set in the view data, so a payout screen starts with PAY
            // selected.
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

        // An empty field counts as zero. Any other text must parse as a number, or the BigDecimal
        // constructor throws NumberFormatException.
        var total: BigDecimal = if (paymentData.total.isEmpty())
            BigDecimal.ZERO
        else
            BigDecimal(paymentData.total)

        total = MathUtils.sum(
            total,
            BigDecimal.valueOf(amount.toLong())
        )

        paymentData.total = total.toString()
        // total has no notifying setter, so bound views see the new sum only after this call.
        paymentData.notifyPropertyChanged(530)
    }
}
