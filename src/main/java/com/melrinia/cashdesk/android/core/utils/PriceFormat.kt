package com.melrinia.cashdesk.android.core.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats amounts and quantities for the screen and the printed slips: a space groups thousands, a
 * comma separates decimals ("1 234,50"). Null amounts print as zero.
 */
object PriceFormat {

    private const val CURRENCY = "₽"

    private fun symbols(): DecimalFormatSymbols =
        DecimalFormatSymbols(Locale.getDefault()).apply {
            decimalSeparator = ','
            groupingSeparator = ' '
        }

    private fun money(value: BigDecimal?): String =
        DecimalFormat("#,##0.00", symbols()).format((value ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP))

    private fun whole(value: BigDecimal?): String =
        DecimalFormat("#,##0", symbols()).format((value ?: BigDecimal.ZERO).setScale(0, RoundingMode.HALF_UP))

    /** An amount with two decimals and the currency sign: "1 234,50 ₽". */
    @JvmStatic
    fun format(value: BigDecimal?): String = "${money(value)} $CURRENCY"

    /** An amount with two decimals, no currency sign: "1 234,50". */
    @JvmStatic
    fun formatPrice(value: BigDecimal?): String = money(value)

    /** A discount amount with two decimals: "12,00". */
    @JvmStatic
    fun formatDiscount(value: BigDecimal?): String = money(value)

    /** Up to three decimals, trailing zeros dropped: "1,5". */
    @JvmStatic
    fun formatQuantity(value: BigDecimal?): String =
        DecimalFormat("#,##0.###", symbols()).format((value ?: BigDecimal.ZERO).setScale(3, RoundingMode.HALF_UP))

    /** Rounded to whole units: "1 235". */
    @JvmStatic
    fun formatInt(value: BigDecimal?): String = whole(value)

    /** Rounded half up to whole units, as a number for dashboards: 1234.5 gives 1235; null gives 0. */
    @JvmStatic
    fun formatIntValue(value: BigDecimal?): Int = (value ?: BigDecimal.ZERO).setScale(0, RoundingMode.HALF_UP).toInt()

    /** Rounded to whole units with the currency sign: "1 235 ₽". */
    @JvmStatic
    fun formatIntCurrency(value: BigDecimal?): String = "${whole(value)} $CURRENCY"

    /** The share of [part] in [whole] in percent, rounded to two decimals, without the sign: "12,5". */
    @JvmStatic
    fun convertToPercent(part: BigDecimal?, whole: BigDecimal?): String {
        if (part == null || whole == null || whole.signum() == 0) return "0"
        val percent = part.multiply(BigDecimal(100)).divide(whole, 2, RoundingMode.HALF_UP)
        return DecimalFormat("#,##0.##", symbols()).format(percent)
    }

    /**
     * Turns a typed or formatted number into a string BigDecimal accepts: the comma becomes a point,
     * grouping spaces, the currency sign and other characters are dropped.
     */
    @JvmStatic
    fun prepare(text: String?): String {
        if (text == null) return ""
        val sb = StringBuilder()
        text.forEach { c ->
            when {
                c.isDigit() -> sb.append(c)
                c == ',' || c == '.' -> sb.append('.')
                c == '-' && sb.isEmpty() -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /** As [prepare] for input filters: only the decimal comma is replaced, other characters stay. */
    @JvmStatic
    fun prepareFilter(text: String?): String = text?.replace(',', '.') ?: ""
}
