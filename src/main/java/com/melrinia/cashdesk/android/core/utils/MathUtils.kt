package com.melrinia.cashdesk.android.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money and quantity arithmetic on BigDecimal. Null operands are skipped, results are rounded half up
 * (two decimals unless a precision is given).
 */
object MathUtils {

    private const val MONEY_SCALE = 2
    private const val QUANTITY_SCALE = 3

    @JvmStatic
    fun sum(vararg values: BigDecimal?): BigDecimal = sum(MONEY_SCALE, *values)

    @JvmStatic
    @JvmName("sumArray")
    fun sum(values: Array<BigDecimal>): BigDecimal = sum(MONEY_SCALE, *values)

    @JvmStatic
    fun sum(precision: Int, vararg values: BigDecimal?): BigDecimal {
        var result = BigDecimal.ZERO
        values.forEach { if (it != null) result = result.add(it) }
        return result.setScale(precision, RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun subtract(vararg values: BigDecimal?): BigDecimal = subtract(MONEY_SCALE, *values)

    @JvmStatic
    @JvmName("subtractArray")
    fun subtract(values: Array<BigDecimal>): BigDecimal = subtract(MONEY_SCALE, *values)

    /** The first value less all the others; a null first value counts as zero. */
    @JvmStatic
    fun subtract(precision: Int, vararg values: BigDecimal?): BigDecimal {
        if (values.isEmpty()) return BigDecimal.ZERO.setScale(precision)
        var result = values[0] ?: BigDecimal.ZERO
        for (i in 1 until values.size) {
            values[i]?.let { result = result.subtract(it) }
        }
        return result.setScale(precision, RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun multiply(vararg values: BigDecimal?): BigDecimal = multiply(MONEY_SCALE, *values)

    @JvmStatic
    fun multiply(precision: Int, vararg values: BigDecimal?): BigDecimal {
        var result = BigDecimal.ONE
        values.forEach { if (it != null) result = result.multiply(it) }
        return result.setScale(precision, RoundingMode.HALF_UP)
    }

    /** dividend / divisor at the given scale; null when either is missing or the divisor is zero. */
    @JvmStatic
    fun divide(precision: Int, dividend: BigDecimal?, divisor: BigDecimal?): BigDecimal? {
        if (dividend == null || divisor == null || divisor.signum() == 0) return null
        return dividend.divide(divisor, precision, RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun divide(dividend: BigDecimal?, divisor: BigDecimal?): BigDecimal? = divide(MONEY_SCALE, dividend, divisor)

    @JvmStatic
    fun max(first: BigDecimal, second: BigDecimal): BigDecimal = if (first >= second) first else second

    @JvmStatic
    fun min(first: BigDecimal, second: BigDecimal): BigDecimal = if (first <= second) first else second

    /** Moves the point left: (1234, 2) gives 12.34. */
    @JvmStatic
    fun movePoint(value: BigDecimal, point: Int): BigDecimal = value.movePointLeft(point)

    /** Whole kopecks of an amount: 12.345 gives 1235. */
    @JvmStatic
    fun toCents(value: BigDecimal?): Long =
        (value ?: BigDecimal.ZERO).setScale(MONEY_SCALE, RoundingMode.HALF_UP).movePointRight(MONEY_SCALE).toLong()

    @JvmStatic
    fun isFractional(value: BigDecimal?): Boolean =
        value != null && value.stripTrailingZeros().scale() > 0

    /**
     * Parses an amount typed by the user or shown on screen: spaces (also non-breaking), the rouble
     * sign and other non-numeric characters are dropped, a comma counts as the decimal point.
     * Null when nothing numeric is left.
     */
    @JvmStatic
    fun parse(text: CharSequence?): BigDecimal? {
        val prepared = PriceFormat.prepare(text?.toString())
        if (prepared.isEmpty() || prepared == "-" || prepared == ".") return null
        return try {
            BigDecimal(prepared).setScale(MONEY_SCALE, RoundingMode.HALF_UP)
        } catch (e: NumberFormatException) {
            null
        }
    }

    @JvmStatic
    fun parseOrZero(text: CharSequence?): BigDecimal = parse(text) ?: BigDecimal.ZERO.setScale(MONEY_SCALE)

    /** As [parseOrZero], the typed value rounded half up to [scale] decimals. */
    @JvmStatic
    fun parseOrZero(text: CharSequence?, scale: Int): BigDecimal =
        (PriceFormat.prepare(text?.toString()).toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(scale, RoundingMode.HALF_UP)

    /** Parses a quantity (three decimals); zero when the text holds no number. */
    @JvmStatic
    fun parseQuantity(text: CharSequence?): BigDecimal {
        val prepared = PriceFormat.prepare(text?.toString())
        return try {
            BigDecimal(prepared).setScale(QUANTITY_SCALE, RoundingMode.HALF_UP)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO.setScale(QUANTITY_SCALE)
        }
    }
}
