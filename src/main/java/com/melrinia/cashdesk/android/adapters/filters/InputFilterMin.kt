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
                    // A field cleared to type anew is let through; text that is no number yet (".")
                    // is refused.
                    val text = "" + dest.subSequence(0, dStart) + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)
                    val input = MathUtils.parse(text) ?: return if (text.isEmpty()) null else ""
                    // A value below min is let through while more digits can still raise it to min:
                    // with min 10, the "5" of "50" is typed. Only a negative one stays below.
                    if (input >= min || input.signum() >= 0) {
                        return null
                    }
                }
            } catch (nfe: NumberFormatException) { }
            // Unparsable text or a negative value below min rejects the edit.
            return ""
    }
}
