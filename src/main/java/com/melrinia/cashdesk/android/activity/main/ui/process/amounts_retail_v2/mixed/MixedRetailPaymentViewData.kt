/*
 * Extends the shared retail payment view data for mixed payments by adding a cashless amount and a
 * status update. updatePaymentStatus adds the amount in errorText, the cashless amount and the
 * inherited amount, then compares that sum with the parsed total. From the result it sets the
 * change text, its color and the setVisible flag, and it resolves the colors through the stored
 * context.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentViewData
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class MixedRetailPaymentViewData(val context: Context): BaseRetailPaymentViewData(context) {

    @get:Bindable
    var cashlessAmount: String? = null

    fun updatePaymentStatus() {
        // Amounts that are null or don't start with a digit count as zero.
        val cashPayment = errorText
            ?.let { amount ->
                if (amount.firstOrNull()?.isDigit() == true) MathUtils.parse(amount)
                else BigDecimal.ZERO
            } ?: BigDecimal.ZERO

        val cashLessPayment = cashlessAmount
            ?.let { amount ->
                if (amount.firstOrNull()?.isDigit() == true) MathUtils.parse(amount)
                else BigDecimal.ZERO
            } ?: BigDecimal.ZERO

        val sumPayments = MathUtils.sum(
            cashPayment,
            cashLessPayment,
            amount
        )

        val total = MathUtils.parse(totalText) ?: BigDecimal.ZERO

        // Example: a total of 1000, errorText 600, cashless 300 and amount 200 give a sum of 1100,
        // so the change shows 100 formatted, in green, with setVisible(true).
        if (sumPayments > total) {
            setTextColor(ContextCompat.getColor(context, R.color.deep_green))
            setChangeText(MathUtils.subtract(sumPayments, total)
                .let(PriceFormat::format))
            setVisible(true)
        } else if (sumPayments.compareTo(total) == 0) {
            setTextColor(ContextCompat.getColor(context, R.color.alfaAppBar))
            setChangeText("0,00 \u20bd")
            setVisible(true)
        } else if (sumPayments < total) {
            setTextColor(ContextCompat.getColor(context, R.color.alfaAppBar))
            setChangeText("0,00 \u20bd")
            setVisible(false)
        }
    }

}
