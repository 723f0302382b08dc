/*
 * Formats money and quantities for display with comma decimals and space grouping, taking both
 * symbols from getFormatSymbols.
 */
package com.melrinia.cashdesk.android.utils

import android.annotation.SuppressLint
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormat {

    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun formatMoney(money: BigDecimal?): String {
        // A null amount gives "0 ₽" without decimals, unlike the two-place form used for real
        // amounts.
        return if (null == money) {
            String.format(
                "%s %s",
                BigDecimal.ZERO.toString(),
                "₽"
            )
        } else {
            val moneyFormat = DecimalFormat("#,##0.00", getFormatSymbols())
            // Rounds half up to two places first, so 1234.567 becomes "1 234,57 ₽".
            String.format("%s %s", moneyFormat.format(money.setScale(2, BigDecimal.ROUND_HALF_UP)), "₽")
        }
    }

    /** An amount as money, the way [formatMoney] writes it (the binding Impls' name for it). */
    @JvmStatic
    fun format(value: BigDecimal?): String = formatMoney(value)

    @JvmStatic
    fun formatQuantity(quantity: BigDecimal?): String {
        // A null quantity gives an empty string rather than zero.
        if (null == quantity) {
            return ""
        }
        val formatSymbols = getFormatSymbols()
        // Keeps up to three places and drops trailing zeros: 1234.5678 gives "1 234,568" and 2.500
        // gives "2,5".
        return DecimalFormat("#,##0.###", formatSymbols).format(quantity.setScale(3, BigDecimal.ROUND_HALF_UP))
    }

    fun getFormatSymbols(): DecimalFormatSymbols {
        // Only the two separators are fixed; other symbols, such as the minus sign, follow the
        // default locale.
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
        decimalFormatSymbols.decimalSeparator = ','
        decimalFormatSymbols.groupingSeparator = ' '
        return decimalFormatSymbols
    }
}
