/*
 * Accepts an edit only when the text it would produce parses through MathUtils.parse to a number
 * within min and max. The bounds may be given in either order. Anything else leaves the field
 * unchanged.
 */
package com.melrinia.cashdesk.android.adapters.filters

import android.text.InputFilter
import android.text.Spanned
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

/**
 *  Класс для фильтрации чисел по минимуму и максимуму
 */
class MinMaxInputFilter(private val min: BigDecimal,
                        private val max: BigDecimal) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        try {
            // The check runs on the text that the edit would produce.
            val input = MathUtils.parse("" + dest.subSequence(0, dStart) + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length))
            // A null from parse skips both checks, so the edit is rejected.
            if (input != null) {
                // With min 1 and max 10, "5" is accepted and "15" is not. Swapping the bounds
                // gives the same range.
                if (max > min) {
                    if (input in min..max) {
                        return null
                    }
                } else {
                    if (input in max..min) {
                        return null
                    }
                }
            }
        } catch (nfe: NumberFormatException) {
        }
        return ""
    }
}
