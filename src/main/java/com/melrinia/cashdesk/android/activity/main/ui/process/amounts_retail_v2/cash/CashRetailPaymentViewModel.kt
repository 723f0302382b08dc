/*
 * Backs the cash payment step of a receipt. On creation it loads the stored receipt, sums the
 * payments other than card and cash into the view data's amount, and shows the total, rounded per
 * preference unless a nonzero-total correction receipt. loadTerminalSetting writes the displayed
 * total and change back into the receipt and saves it. onPayStart validates sale returns and
 * throws to stop payment. Both methods read receiptContainer, which is assigned inside the init
 * coroutine, so they depend on that load having completed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CashRetailPaymentViewModel @Inject constructor(
    private val receiptsRepository: ReceiptsRepository,
    prefs: Prefs,
    @ApplicationContext private val context: Context,
    state: SavedStateHandle
) : BaseRetailPaymentViewModel(prefs, state) {

    /**
     * Narrows the base viewData to the cash type, so its extra bindable properties are reachable.
     */
    override val viewData: CashRetailPaymentViewData = CashRetailPaymentViewData(context)

    init {
        viewModelScope.launch {
            receiptContainer = receiptsRepository.loadLocalReceipt(id)
            val roundSetting = prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)
            // Example: payments of CASH 500, CARD 200 and one other type of 300 give an amount of
            // 300. The fold starts from zero, so with no other payments the amount is 0.
            val clonePayments = receiptContainer.receipt.payments.filter {
                it.key != PaymentType.CARD && it.key != PaymentType.CASH
            }.values.fold(BigDecimal.valueOf(0)) { acc, bigDecimal -> acc + bigDecimal }
            viewData.amount = clonePayments

            var labelText: BigDecimal = receiptContainer.receipt.total

            if (PlainUtils.isCorrectionReceipt(receiptType) && labelText != BigDecimal.ZERO) {
                //Не трогаем сумму
            } else {
                // Rounding applies only when the preference returns a non-null value; otherwise
                // the raw receipt total is shown.
                roundSetting?.let {
                    labelText = receiptContainer.receipt.totalWithDiscountAndRound(it)
                }
            }
            viewData.setTotalText(PriceFormat.format(labelText))
        }
    }

    override suspend fun loadTerminalSetting() {
        // The recorded cash payment is the displayed total, not the entered amount; any
        // overpayment is stored separately as change.
        val total: BigDecimal = MathUtils.parseOrZero(viewData.totalText)
        receiptContainer.receipt.payments[PaymentType.CASH] = total
        // The map is copied into a new mutable map with the cash entry added; when
        // paymentAmountsInfo is null it stays null.
        receiptContainer.receipt.paymentAmountsInfo =
            receiptContainer.receipt.paymentAmountsInfo?.toMutableMap()?.also {
                it[PaymentType.CASH.description] = total
            }
        receiptContainer.receipt.change = MathUtils.parseOrZero(viewData.changeText)
        receiptContainer.changed = System.currentTimeMillis()
        receiptsRepository.saveReceipt(receiptContainer)
    }

    override fun onPayStart() {
        // Only sale returns are checked; all other receipt types pass without validation.
        if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN) {
            receiptContainer.receipt.payments[PaymentType.CASH]?.let {
                // Example: stored cash 1000 with change 200 leaves 800, so an error text parsing
                // above 800 posts the error and throws.
                val cash: BigDecimal = MathUtils.subtract(
                    it,
                    receiptContainer.receipt.change
                )
                if (cash < MathUtils.parseOrZero(viewData.errorText)) {
                    errorMessage.postValue(Event(context.getString(R.string.cash_payment_amount)))
                    throw IllegalStateException()
                }
            } ?: run {
                errorMessage.postValue(Event(context.getString(R.string.payment_type) + " \"${PaymentType.CASH.description}\" ${context.getString(R.string.missing_from_the_original_receipt)}"))
                throw IllegalStateException()
            }

        }
    }

}
