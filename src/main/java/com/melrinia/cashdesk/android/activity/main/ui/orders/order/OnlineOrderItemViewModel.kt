/*
 * Adapts one online order line for a list. It picks a row layout and a matching label by whether
 * the line has a barcode. It builds a styled text of quantity, price and discount, and it hides
 * the mark indicator unless the item has a known mark type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.NumberFormat
import java.math.BigDecimal

data class OnlineOrderItemViewModel(
        val item: OnlineOrderItem
) : ItemViewModel {
    /**
     * Lines with a barcode get their own row layout, and label gives the same split as 0 or 1, so
     * the two must change together.
     */
    override val layoutId: Int
        get() = if (item.barcode.isNullOrEmpty()) {
            R.layout.item_layout_online_order_item
        } else {
            R.layout.item_layout_online_order_with_barcode_item
        }
    override val label: Int
        get() = if (item.barcode.isNullOrEmpty()) {
            0
        } else {
            1
        }

    /**
     * Joins quantity and discounted price, and adds the total discount when it is not zero. For
     * example, quantity 2, price 150 and discount 30 give formatted 2, a space, formatted 150,
     * then a space and the formatted 30 after a minus inside parentheses.
     */
    fun createDescription(context: Context): Spannable {

        val quantity = "${NumberFormat.formatQuantity(item.quantity)}"
        val description = StringBuilder("$quantity ${NumberFormat.formatMoney(item.discountedPrice)}")

        val totalDiscount = item.totalDiscount

        if (totalDiscount != BigDecimal.ZERO) {
            description.append(" (-${NumberFormat.formatMoney(totalDiscount)})")
        }

        // Сделать кол-во серым цветом
        return SpannableString(description.trim().toString()).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText)), 0,
                    quantity.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Only a missing or UNKNOWN mark type hides the indicator.
     */
    val markVisibility: Int
        get() = when (item.markType) {
            null,
            MarkType.UNKNOWN,
            -> View.GONE
            MarkType.MEDICAMENT,
            MarkType.PRESCRIPTION_DRUG,
            MarkType.VETERINARY_PRESCRIPTION_DRUG,
            MarkType.VETERINARY_DRUG,
            MarkType.ALCOHOL,
            MarkType.TOBACCO,
            MarkType.SHOES,
            MarkType.PPE,
            MarkType.OSU,
            MarkType.PERFUME,
            MarkType.OTHER -> View.VISIBLE
        }
}
