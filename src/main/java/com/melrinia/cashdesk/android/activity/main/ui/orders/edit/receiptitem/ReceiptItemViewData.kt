package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.utils.NumberFormat
import java.math.BigDecimal

/**
 * Bindable state of the order item form. Price, quantity, discount and total are kept as the
 * texts the fields show; recalculate derives the total from price, quantity and discount, or the
 * price from the total when the total was typed. Assigning a var directly does not notify.
 */
class ReceiptItemViewData : BaseObservable() {

    /** The field the user typed in last: recalculate leaves it as typed. */
    enum class CurrentFocus { PRICE, QUANTITY, TOTAL, DISCOUNT, VALUE }

    var currentFocus: CurrentFocus? = CurrentFocus.PRICE

    @get:Bindable
    var title: String = ""

    @get:Bindable
    var description: String = ""

    @get:Bindable
    var shortName: String = ""

    @get:Bindable
    var nameError: String = ""

    @get:Bindable
    var nameHint: String = ""

    @get:Bindable
    var priceHint: String = ""

    @get:Bindable
    var unitHint: String = ""

    @get:Bindable
    var priceText: String = ""

    @get:Bindable
    var quantityText: String = ""

    @get:Bindable
    var totalText: String = ""

    @get:Bindable
    var discountText: String = ""

    @get:Bindable
    var discountError: String = ""

    @get:Bindable
    var quantityError: String = ""

    @get:Bindable
    var comment: String = ""

    @get:Bindable
    var unit: String = ""

    @get:Bindable
    var unitLabel: String = ""

    @get:Bindable
    var weighted: Boolean = false

    @get:Bindable
    var fractionalAllowed: Boolean = true

    @get:Bindable
    var paymentSubjectDesc: String = ""

    @get:Bindable
    var vatDesc: String = ""

    @get:Bindable
    var markTypeDesc: String = ""

    @get:Bindable
    var markFlag: Boolean = false

    @get:Bindable
    var markEditable: Boolean = true

    @get:Bindable
    var contractorActivityDesc: String = ""

    @get:Bindable
    var contractorNameText: String = ""

    val paymentSubjects: List<PaymentSubject> = PaymentSubject.values().toList()

    val vats: List<Vat> = Vat.values().toList()

    val markTypes: List<MarkType> = MarkType.values().toList()

    /** The price field's text (the same value as priceText). */
    var price: String
        get() = priceText
        set(value) {
            priceText = value
        }

    /** The quantity field's text (the same value as quantityText). */
    var quantity: String
        get() = quantityText
        set(value) {
            quantityText = value
        }

    /** The quantity as typed (the same value as quantityText). */
    var quantityInput: String
        get() = quantityText
        set(value) {
            quantityText = value
        }

    /** The discount field's text (the same value as discountText). */
    var discount: String
        get() = discountText
        set(value) {
            discountText = value
        }

    /** The mark type field's text (the same value as markTypeDesc). */
    var markType: String
        get() = markTypeDesc
        set(value) {
            markTypeDesc = value
        }

    fun onShortNameChanged(text: String) {
        shortName = text
        nameError = ""
        notifyPropertyChanged(BR.nameError)
    }

    fun onCommentChanged(text: String) {
        comment = text
    }

    /** A typed quantity: the total follows it unless the total itself was typed last. */
    fun onQuantityChanged(text: String) {
        quantityText = text
        quantityError = ""
        if (currentFocus != CurrentFocus.TOTAL) currentFocus = CurrentFocus.QUANTITY
        recalculate(currentFocus == CurrentFocus.TOTAL)
    }

    fun updatePrice(text: String) {
        priceText = text
        notifyPropertyChanged(BR.priceText)
    }

    fun updateQuantity(text: String) {
        quantityText = text
        notifyChange()
    }

    fun updateTotal(text: String) {
        totalText = text
        notifyChange()
    }

    /**
     * Moves the focus to the total (true) or back to the price (false) and recalculates the other
     * side from it.
     */
    fun updateFocus(totalFocused: Boolean) {
        currentFocus = if (totalFocused) CurrentFocus.TOTAL else CurrentFocus.PRICE
        recalculate(totalFocused)
    }

    /**
     * fromTotal: the price becomes (total + discount) / quantity; otherwise the total becomes
     * price * quantity - discount. A zero quantity leaves the price as it is.
     */
    fun recalculate(fromTotal: Boolean) {
        val quantityValue = MathUtils.parseQuantity(quantityText)
        val discountValue = MathUtils.parseOrZero(discountText, 2)
        if (fromTotal) {
            val totalValue = MathUtils.parseOrZero(totalText, 2)
            if (quantityValue.signum() != 0) {
                MathUtils.divide(MathUtils.sum(totalValue, discountValue), quantityValue)?.let {
                    priceText = NumberFormat.formatMoney(it)
                }
            }
        } else {
            val priceValue = MathUtils.parseOrZero(priceText, 2)
            val totalValue = MathUtils.subtract(MathUtils.multiply(priceValue, quantityValue), discountValue)
            totalText = NumberFormat.formatMoney(totalValue.max(BigDecimal.ZERO))
        }
        notifyChange()
    }
}
