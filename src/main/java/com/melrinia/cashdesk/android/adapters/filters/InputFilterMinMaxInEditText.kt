/*
 * Accepts an edit only when the resulting number lies between min and the number now in the field
 * of maxInputLayout. The two bounds may come in either order. The bound is read afresh on every
 * keystroke, so it follows that other field as it changes. Any text that fails to parse drops the
 * edit.
 */
package com.melrinia.cashdesk.android.adapters.filters

import android.text.InputFilter
import android.text.Spanned
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 *  Класс для фильтрации чисел по минимуму и максимуму
 *  min: Число
 *  maxInputLayout: TextInputLayout
 */
class InputFilterMinMaxInEditText(private val min: BigDecimal,
                                  private val maxInputLayout: TextInputLayout) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        try {
            if (!PlainUtils.isNullOrEmpty(maxInputLayout.editText.toString()) && !(source.toString().isEmpty() && dest.toString().isEmpty())) {
                // BigDecimal throws NumberFormatException on text that is no number. The catch
                // below turns that into a rejected edit.
                val input = BigDecimal(PriceFormat.prepare("" + dest.subSequence(0, dStart) + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)))
                val max = BigDecimal(PriceFormat.prepare(maxInputLayout.editText!!.text.toString()))
                // With min 0 and "100" in the other field, "50" is accepted and "150" is not. With
                // "-5" there, the range is -5 to 0.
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
        } catch (nfe: NumberFormatException) { }
        // Every case not accepted above ends here, and the empty result drops the edit.
        return ""
    }
}
