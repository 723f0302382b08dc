/*
 * Holds one editable receipt modifier line for a data-bound list and turns a quantity and a price
 * into display strings. Both texts start empty and are filled only by updateAmounts, which formats
 * its own arguments rather than the constructor's quantity and price.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.ItemViewModel
import java.math.BigDecimal

public class ReceiptModifierEditItemModel(
    public val itemId: Long,
    public val name: String,
    public val quantity: BigDecimal,
    public val price: BigDecimal,
) : BaseObservable(), ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_receipt_modifier_edit

    override val label: Int
        get() = 0

    @get:Bindable
    public var quantityText: String = ""

    @get:Bindable
    public var totalText: String = ""

    /**
     * Sets the quantity text first and then the total, which is MathUtils.multiply of the two
     * arguments formatted as a price, notifying bindings after each of the two assignments.
     */
    public fun updateAmounts(quantity: BigDecimal, price: BigDecimal) {
        quantityText = PriceFormat.formatQuantity(quantity)
        notifyPropertyChanged(541)
        totalText = PriceFormat.formatPrice(MathUtils.multiply(quantity, price))
        notifyPropertyChanged(540)
    }
}
