/*
 * Holds the bindable display state for a cash payment and recomputes it from the entered amount,
 * the numeric error text and the total. refreshAmountState adds the error-text number to amount
 * and compares the sum with the parsed total. It then sets text color, change text, background,
 * visibility and the base's visible flag, and each property setter notifies data-binding
 * observers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentViewData
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat

import java.math.BigDecimal

class CashRetailPaymentViewData(
    private val context: Context
) : BaseRetailPaymentViewData(context) {

    /**
     * Starts with the normal rounded background, so the field looks valid before the first
     * refresh.
     */
    @get:Bindable
    var background: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_rounded_edit_text_4)
        private set(value) {
            field = value;notifyPropertyChanged(89)
        }

    @get:Bindable
    var visibility: Int = View.INVISIBLE
        private set(value) {
            field = value; notifyPropertyChanged(90)
        }

    fun refreshAmountState() {
        // errorText counts as a number only when its first character is a digit. Null or empty
        // text, a non-digit first character, or text that MathUtils.parse returns null for all
        // count as zero.
        val errorResult: BigDecimal = if (errorText.isNullOrEmpty() || !Character.isDigit(
                errorText!![0]
            )
        ) BigDecimal.ZERO else MathUtils.parse(errorText!!) ?: BigDecimal.ZERO
        // Example: errorText "700", amount 300 and totalText "900" give a sum of 1000, which is
        // above 900, so the change text becomes the formatted 100.
        val sum: BigDecimal = MathUtils.sum(errorResult, amount)
        val parsedTotal: BigDecimal = MathUtils.parseOrZero(totalText)

        if (sum > parsedTotal) {
            setTextColor(ContextCompat.getColor(context, R.color.deep_green))
            setChangeText(PriceFormat.format(MathUtils.subtract(sum, parsedTotal)))
            background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_edit_text_4)
            visibility = View.INVISIBLE
            setVisible(true)
        } else if (sum.compareTo(parsedTotal) == 0) {
            setTextColor(ContextCompat.getColor(context, R.color.alfaAppBar))
            setChangeText("0,00 \u20BD")
            background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_edit_text_4)
            visibility = View.INVISIBLE
            setVisible(true)
        } else if (sum < parsedTotal) {
            setTextColor(ContextCompat.getColor(context, R.color.alfaAppBar))
            setChangeText("0,00 \u20BD")
            // Only an underpaid total shows the error background, makes the view visible and calls
            // setVisible(false).
            background =
                ContextCompat.getDrawable(context, R.drawable.bg_rounded_edit_text_error_4)
            visibility = View.VISIBLE
            setVisible(false)
        }
    }

}
