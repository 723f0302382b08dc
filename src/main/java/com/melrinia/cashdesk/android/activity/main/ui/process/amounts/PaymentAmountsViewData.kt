/*
 * Holds the payment screen's amounts as data-binding state: the amount due, the cash and card
 * entries, the resulting change, and flags for which controls are shown or enabled. Setting cash
 * or card runs updateChange. It adds both entries and writes their surplus over amountDue into
 * change, then notifies bound views. Most other properties have only a Bindable getter, so
 * assigning them refreshes no view until the owner sends a notification.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class PaymentAmountsViewData: BaseObservable() {

    /**
     * Descriptions of every TaxSystem constant, in declaration order.
     */
    var taxSystems : List<String> = TaxSystem.values()
        .map { it.description }

    @get:Bindable
    var subtotal : String? = null

    @get:Bindable
    var amountDue : String? = null

    @get:Bindable
    var change : String? = "0,00"

    var clearCardOnCashInput : Boolean = true

    @set:Bindable
    @get:Bindable
    var cash : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(88)
            // With clearCardOnCashInput on, typing cash empties the card entry. Cash is assigned
            // first, so the card setter's own updateChange already sees the new cash, and the call
            // below runs it once more.
            if (clearCardOnCashInput) {
                card = null
            }
            updateChange()
        }

    @set:Bindable
    @get:Bindable
    var card : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(83)
            updateChange()
        }

    @get:Bindable
    var discount : String? = null

    @get:Bindable
    var prepayment : String? = null

    @get:Bindable
    var isPrepaymentVisible = false

    @get:Bindable
    var changeVisible = false

    @get:Bindable
    var cardNumber : String? = null

    @get:Bindable
    var receiptNumber: String? = null

    @get:Bindable
    var visible : Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(317)
        }

    @get:Bindable
    var cashEnabled : Boolean = true

    @get:Bindable
    var cardEnabled : Boolean = true

    @get:Bindable
    var prepayEnabled : Boolean = true

    @get:Bindable
    var postPayEnabled : Boolean = true

    @get:Bindable
    var otherEnabled : Boolean = true

    @get:Bindable
    var changeEnabled : Boolean = true

    @get:Bindable
    var confirmEnabled : Boolean = true

    /**
     * Worked example: amountDue parses to 100, cash is "150" and card is "-5", so the sum is 150
     * and change becomes PriceFormat's text for 50. A sum of 100 or less leaves "0,00". If
     * MathUtils.parse returns null for amountDue, the !! throws, so amountDue must hold a
     * parseable value before cash or card is set.
     */
    fun updateChange() {
        val amountDueDecimal = MathUtils.parse(amountDue)!!
        // Inputs that do not start with a digit count as zero
        val cashDecimal = cash?.run {
            if (this.isNotEmpty() && this[0].isDigit()) {
                MathUtils.parse(cash)
            } else {
                null
            }
        }
        val cardDecimal = card?.run {
            if (this.isNotEmpty() && this[0].isDigit()) {
                MathUtils.parse(card)
            } else {
                null
            }
        }
        with(
            MathUtils.sum(arrayOf(
                    cashDecimal ?: BigDecimal.ZERO,
                    cardDecimal ?: BigDecimal.ZERO)
            )) {
            change = if (this.compareTo(amountDueDecimal) > 0)
                PriceFormat.formatPrice(MathUtils.subtract(arrayOf(this, amountDueDecimal)))
            else "0,00"
            notifyPropertyChanged(BR.change)
        }
    }

}
