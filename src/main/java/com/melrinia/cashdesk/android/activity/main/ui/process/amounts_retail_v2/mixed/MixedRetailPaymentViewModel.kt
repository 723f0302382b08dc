/*
 * Drives the mixed cash-and-cashless payment screen for a stored receipt. On creation a coroutine
 * loads the receipt by id, puts the sum of its non-card, non-cash payments into the view data and
 * sets the displayed total. loadTerminalSetting writes the entered card and cash amounts and the
 * change back into the receipt and saves it. onPayStart checks a sale return against the payments
 * it recorded before paying. Both methods rely on the loading coroutine having already set
 * receiptContainer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed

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
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class MixedRetailPaymentViewModel @Inject constructor(
    val receiptsRepository: ReceiptsRepository,
    prefs: Prefs,
    @ApplicationContext val context: Context,
    state: SavedStateHandle
) : BaseRetailPaymentViewModel(prefs, state) {

    override val viewData = MixedRetailPaymentViewData(context)

    init {
        viewModelScope.launch {
            receiptContainer = receiptsRepository.loadLocalReceipt(id)
            val typeTotalRounding = prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)
            // All payments other than CARD and CASH are summed; for example, a prepayment of 200
            // plus a credit of 100 gives 300, and with no such payments the amount is 0.
            // updatePaymentStatus adds this amount to the entered ones.
            viewData.amount =  receiptContainer.receipt.payments
                .filter { it.key != PaymentType.CARD && it.key != PaymentType.CASH }
                .values
                .fold(BigDecimal.valueOf(0)) { acc, p: BigDecimal -> acc + p }
            val receipt = receiptContainer.receipt

            // Correction receipts with a non-zero total, or no rounding setting, show the plain total
            val totalText = PriceFormat.format(
                if (PlainUtils.isCorrectionReceipt(receiptType) && receipt.total.signum() != 0
                    || typeTotalRounding == null
                ) receipt.total
                else receipt.totalWithDiscountAndRound(typeTotalRounding)
            )
            viewData.setTotalText(totalText)
        }
    }

    override suspend fun loadTerminalSetting() {
        // The parsed cashlessAmount is stored under CARD and the parsed errorText under CASH. A
        // field that is empty or can't be parsed gives zero and writes nothing, so any existing
        // entry stays as it was.
        val cash = MathUtils.parseOrZero(viewData.cashlessAmount)
        val cashless = MathUtils.parseOrZero(viewData.errorText)
        if (cash > BigDecimal.ZERO) {
            receiptContainer.receipt.payments[PaymentType.CARD] = cash
        }
        if (cashless > BigDecimal.ZERO) {
            receiptContainer.receipt.payments[PaymentType.CASH] = cashless
        }
        // The info map is copied and replaced by a copy that also holds the amounts keyed by
        // description. If the map was null, it stays null.
        receiptContainer.receipt.paymentAmountsInfo = receiptContainer.receipt.paymentAmountsInfo
            ?.toMutableMap()
            ?.apply {
                if (cash > BigDecimal.ZERO) {
                    this[PaymentType.CARD.description] = cash
                }
                if (cashless > BigDecimal.ZERO) {
                    this[PaymentType.CASH.description] = cashless
                }
            }
        // The change comes from the displayed change text, and the timestamp is set before saving,
        // so the saved container carries the new time.
        receiptContainer.receipt.change = MathUtils.parseOrZero(viewData.changeText)
        receiptContainer.changed = System.currentTimeMillis()
        receiptsRepository.saveReceipt(receiptContainer)
    }

    override fun onPayStart() {
        // Only sale returns are checked. Both a CARD and a CASH entry must already exist in the
        // receipt payments; otherwise a message is posted and an IllegalStateException ends the
        // method.
        if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN) {
            val card = receiptContainer.receipt.payments[PaymentType.CARD]
            if (card == null) {
                errorMessage.postValue(
                    Event(
                        "${context.getString(R.string.payment_type)} \"${PaymentType.CARD.description}\" ${
                            context.getString(
                                R.string.missing_from_the_original_receipt
                            )
                        }"
                    )
                )
                throw IllegalStateException()
            }
            val cash = receiptContainer.receipt.payments[PaymentType.CASH]
            if (cash == null) {
                errorMessage.postValue(
                    Event(
                        "${context.getString(R.string.payment_type)} \"${PaymentType.CASH.description}\" ${
                            context.getString(
                                R.string.missing_from_the_original_receipt
                            )
                        }"
                    )
                )
                throw IllegalStateException()
            }
            // The entered cash may not exceed the recorded cash minus the change. For example,
            // cash of 500 with change of 100 leaves 400, so entering 450 posts an error and
            // throws.
            if (MathUtils.subtract(cash, receiptContainer.receipt.change) < MathUtils.parseOrZero(viewData.errorText)) {
                errorMessage.postValue(
                    Event(context.getString(R.string.cash_payment_amount))
                )
                throw IllegalStateException()
            }
        }
    }
}
