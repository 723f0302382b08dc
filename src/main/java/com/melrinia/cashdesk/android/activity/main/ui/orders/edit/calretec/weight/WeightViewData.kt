/*
 * Holds the editable strings of a weighed receipt line and publishes each change to data binding.
 * Setting total or quantity while that field has focus runs recalculate, which writes the opposite
 * field from price. Price and note changes only notify. Writes made by recalculate go through the
 * other field's setter, but that field lacks focus, so it does not recalculate again and updates
 * stop after one round.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight

import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class WeightViewData : BaseObservable() {
    // The view model fills these after the screen is bound: each tells the binding (ids as the
    // binding reads them), as total and quantity do.
    var updating: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(567)
        }

    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(282)
        }

    var price: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.price)
        }

    var total: String = ""
        set(value) {
            field = value
            if (focus === ReceiptItemViewData.CurrentFocus.TOTAL) recalculate(true)
            notifyPropertyChanged(530)
        }

    var quantity: String = ""
        set(value) {
            field = value
            if (focus === ReceiptItemViewData.CurrentFocus.QUANTITY) recalculate(false)
            notifyPropertyChanged(BR.quantity)
        }

    var note: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(354)
        }

    /**
     * Changing focus neither notifies nor recalculates; it only decides which setter reacts and
     * which field recalculate may overwrite.
     */
    var focus: ReceiptItemViewData.CurrentFocus? = ReceiptItemViewData.CurrentFocus.PRICE

    // Keeps total = price * quantity in sync; the field being edited is never overwritten.
    fun recalculate(totalChanged: Boolean) {
        // An empty price yields null and falls through to the last branch; otherwise the parsed
        // value drives both directions.
        val priceValue = if (price.isNotEmpty()) MathUtils.parseOrZero(price) else null
        if (priceValue != null) {
            if (!totalChanged && quantity.isNotEmpty()) {
                val newTotal = MathUtils.multiply(priceValue, MathUtils.parseQuantity(quantity))
                // An empty total counts as zero, so a nonzero product fills it in.
                val currentTotal = if (total.isEmpty()) BigDecimal.ZERO else MathUtils.parse(total)
                if (currentTotal != newTotal &&
                        focus !== ReceiptItemViewData.CurrentFocus.TOTAL) {
                    total = PriceFormat.formatPrice(newTotal)
                }
            } else if (totalChanged) {
                // A zero price would leave the division undefined, so quantity becomes zero
                // instead; for example, a total of 5 at price 0 yields quantity 0.
                val newQuantity = if (priceValue.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal.ZERO
                } else {
                    MathUtils.divide(
                            3,
                            MathUtils.parse(total),
                            priceValue
                    )
                }
                val currentQuantity = MathUtils.parseQuantity(quantity)
                // A null quotient clears quantity rather than formatting it.
                if (newQuantity == null && focus !== ReceiptItemViewData.CurrentFocus.QUANTITY) {
                    quantity = ""
                } else if (newQuantity != currentQuantity &&
                        focus !== ReceiptItemViewData.CurrentFocus.QUANTITY) {
                    quantity = PriceFormat.formatQuantity(newQuantity)
                }
            }
        } else if (!totalChanged && focus !== ReceiptItemViewData.CurrentFocus.TOTAL) {
            // With no price there is nothing to multiply, so editing quantity clears total.
            total = ""
        }
    }
}
