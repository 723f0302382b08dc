/*
 * Holds the observable state that a retail payment screen binds to: visibility flags, the tax
 * system, the total text and the pre-, post- and counter-delivery amounts, all held as strings.
 * Only the taxSystem setter and updatePaymentSufficiency raise change notifications, and writes to
 * the other properties notify nothing by themselves. Call updatePaymentSufficiency after the
 * amounts or the total change, so that isPaymentSufficient is recomputed and pushed to the views.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

class RetailPaymentV2ViewData : BaseObservable() {

    /* tax system */

    @get:Bindable
    var taxSystemVisibility: Int = View.GONE

    /**
     * Built once at construction from TaxSystem.values(), so the descriptions follow the order in
     * which the enum declares its constants.
     */
    @Bindable
    var taxSystemDescriptions = TaxSystem.values()

        .map { it.description }

    @get:Bindable
    var taxSystem = ""
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(460)
        }

    /* total amount */

    @get:Bindable
    var totalText = ""

    /* prepayment */

    @get:Bindable
    var prePaymentVisibility = View.GONE

    @get:Bindable
    var prePaymentText = ""

    @get:Bindable
    var prePaymentAmount: String? = null

    /* postpayment */

    @get:Bindable
    var postPaymentVisibility = View.GONE

    @get:Bindable
    var postPaymentAmount: String? = null

    /* counter delivery */

    @get:Bindable
    var counterDeliveryVisibility = View.GONE

    @get:Bindable
    var counterDeliveryPaymentAmount: String? = null

    /* card payments*/

    @get:Bindable
    var cardVisibility = View.VISIBLE

    /* cash payments*/

    /** The cash payment methods; hidden when the user may take no cash. */
    @get:Bindable
    var visibility = View.VISIBLE

    @get:Bindable
    var changeVisibility = View.VISIBLE

    @Bindable
    var isVisible = true

    @Bindable
    var cashPaymentAmount: String? = null

    @Bindable
    var change = 0

    @Bindable
    var isPaymentSufficient = false

    fun updatePaymentSufficiency() {
        // An amount that is null, empty or starts with a non-digit, such as a leading minus,
        // counts as zero. A parse result of null also falls through to zero.
        val prePayment = prePaymentAmount
            ?.let { amount ->
                if (amount.firstOrNull()?.isDigit() == true) MathUtils.parse(amount)
                else BigDecimal.ZERO
            } ?: BigDecimal.ZERO

        val postPayment = postPaymentAmount
            ?.let { amount ->
                if (amount.firstOrNull()?.isDigit() == true) MathUtils.parse(amount)
                else BigDecimal.ZERO
            } ?: BigDecimal.ZERO

        val counterDeliveryPayment = counterDeliveryPaymentAmount
            ?.let { amount ->
                if (amount.firstOrNull()?.isDigit() == true) MathUtils.parse(amount)
                else BigDecimal.ZERO
            } ?: BigDecimal.ZERO

        val sumPayments = MathUtils.sum(
            prePayment, postPayment, counterDeliveryPayment,
        )

        val total = MathUtils.parse(totalText) ?: BigDecimal.ZERO
        // For example, a total of 100 with a prepayment of 60 and a postpayment of 40 gives 100 >=
        // 100, so the payment is sufficient. A total that can't be parsed counts as zero, and then
        // any non-negative sum passes.
        isPaymentSufficient = sumPayments >= total

        // data binding property id
        notifyPropertyChanged(314)
    }
}
