package com.melrinia.cashdesk.android.adapters.filters

import android.text.InputFilter
import android.text.Spanned
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

/**
 *  Класс для фильтрации чисел по минимуму
 */
class InputFilterMin(private val min: BigDecimal) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
            try {
                // Clearing an already empty field is refused.
                if (dest.toString().isEmpty() && source.toString().isEmpty()) {
                    return ""
                } else {
                    // Every intermediate value must reach min: with min 10, typing the "5" of "50"
                    // is refused.
                    val input = MathUtils.parse("" + dest.subSequence(0, dStart) + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length))!!
                    if (input >= min) {
                        return null
                    }
                }
            } catch (nfe: NumberFormatException) { }
            // Unparsable text or a value below min rejects the edit.
            return ""
    }
}
