/*
 * Keeps the retail payment screen's state for data binding: the amount due, five payment entries
 * (cash, card, prepay, postPay, otherPay), the change, the chosen tax system, the comment, and
 * visibility and enabled flags for each control. The cash, card, prepay and postPay setters each
 * notify their property and call updateChange. That method adds all five entries and assigns their
 * surplus over amountDue to change, whose setter then notifies bound views. Visibility fields hold
 * View constants such as VISIBLE and GONE.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class RetailPaymentViewData(context: Context): BaseObservable() {

    /**
     * Read from string resources once, in the constructor; it is not Bindable and is never
     * notified.
     */
    var toPayLabel: String? = context.getString(R.string.to_pay_amount)

    /**
     * Descriptions of every TaxSystem constant, in declaration order, offered as the tax-system
     * choices.
     */
    var taxSystems : List<String> = TaxSystem.values()
        .map { it.description }

    @get:Bindable
    var amountDue : String? = null

    @get:Bindable
    var subTotal : String? = null

    @get:Bindable
    var change = "0.00"
        set(value) {
            field = value
            notifyPropertyChanged(BR.change)
        }

    @set:Bindable
    @get:Bindable
    var cash : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(88)
            updateChange()
        }

    @get:Bindable
    var cashVisibility = View.VISIBLE

    @set:Bindable
    @get:Bindable
    var card : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(83)
            updateChange()
        }

    @get:Bindable
    var cardVisibility = View.VISIBLE

    @set:Bindable
    @get:Bindable
    var prepay : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(346)
            updateChange()
        }

    @get:Bindable
    var prepayVisibility = View.GONE

    @set:Bindable
    @get:Bindable
    var postPay : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(340)
            updateChange()
        }

    @get:Bindable
    var postPayVisibility = View.GONE

    /**
     * These three are vals fixed at true, so bound views always see cash, card and change enabled.
     */
    @get:Bindable
    val cashEnabled : Boolean = true

    @get:Bindable
    val cardEnabled : Boolean = true

    @get:Bindable
    val changeEnabled : Boolean = true

    /**
     * otherPay counts in updateChange's sum, but setting it starts no recalculation; its value
     * takes effect only when another payment setter runs.
     */
    @get:Bindable
    var otherPay : String? = null

    @get:Bindable
    var changeVisibility = View.GONE

    @get:Bindable
    var toPay : String? = null

    @get:Bindable
    var totalVisibility = View.GONE

    @get:Bindable
    var payButtonText: String? = "Оплатить"

    @get:Bindable
    var otherVisibility = View.VISIBLE

    @get:Bindable
    var bonusVisibility = View.GONE

    @get:Bindable
    var discountVisibility = View.GONE

    @get:Bindable
    var payEnabled = true

    @get:Bindable
    var confirmEnabled : Boolean = true

    @get:Bindable
    var receiptVisibility : Int = View.GONE

    /** The chosen tax system (its description, one of [taxSystems]); the receipt gets it on confirm. */
    @get:Bindable
    var sno: String? = null

    /** The receipt's comment, saved with the payments. */
    @get:Bindable
    var comment: String? = null

    @get:Bindable
    var commentVisibility = View.VISIBLE

    /** The banknote buttons under the cash field. */
    @get:Bindable
    var cashInputVisibility = View.VISIBLE

    @get:Bindable
    var cashEditable = true

    @get:Bindable
    var cardEditable = true

    /** Prepayment and postpayment fields of the additional section. */
    @get:Bindable
    var secondPrepayVisibility = View.GONE

    @get:Bindable
    var secondPostpayVisibility = View.GONE

    @get:Bindable
    var cancelVisibility = View.VISIBLE

    @get:Bindable
    var cancelEnabled = true

    /** While the confirm click checks the amounts, the progress replaces the confirm button. */
    private var progress = false

    /**
     * Read-only for binding; setProgressVisible is the way to change it and notify views.
     */
    @get:Bindable
    val progressVisible: Boolean
        get() = progress

    fun setProgressVisible(visible: Boolean) {
        progress = visible
        notifyPropertyChanged(365)
    }

    /**
     * Not Bindable itself, but each assignment sends a property-change notification from its
     * setter.
     */
    var confirmVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(365)
        }

    /**
     * Worked example: amountDue parses to 200 and cash 150, card 30 and postPay 50 sum to 230, so
     * change becomes PriceFormat's text for 30. With only cash 150 the sum stays below 200 and
     * change is set to "0,00". If MathUtils.parse returns null for amountDue, the !! throws, so
     * amountDue must be set before any payment setter runs.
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
        val prepayDecimal = prepay?.run {
            if (this.isNotEmpty() && this[0].isDigit()) {
                MathUtils.parse(prepay)
            } else {
                null
            }
        }
        val postPayDecimal = postPay?.run {
            if (this.isNotEmpty() && this[0].isDigit()) {
                MathUtils.parse(postPay)
            } else {
                null
            }
        }
        val otherDecimal = otherPay?.run {
            if (this.isNotEmpty() && this[0].isDigit()) {
                MathUtils.parse(otherPay)
            } else {
                null
            }
        }
        with(
            MathUtils.sum(arrayOf(
                cashDecimal ?: BigDecimal.ZERO,
                cardDecimal ?: BigDecimal.ZERO,
                prepayDecimal ?: BigDecimal.ZERO,
                postPayDecimal ?: BigDecimal.ZERO,
                otherDecimal ?: BigDecimal.ZERO)
            )) {
            change = if (this.compareTo(amountDueDecimal) > 0)
                PriceFormat.formatPrice(MathUtils.subtract(arrayOf(this, amountDueDecimal)))
            else "0,00"
        }
    }

}
