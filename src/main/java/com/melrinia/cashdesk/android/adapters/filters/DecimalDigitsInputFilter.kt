/*
 * Rejects any edit after which the field's whole text no longer matches a digits-and-point
 * pattern. The text passes through PriceFormat.prepareFilter before the match. The pattern is
 * built once from beforePoint and afterPoint. An accepted "." typed alone is put in as ",".
 */
package com.melrinia.cashdesk.android.adapters.filters

import android.text.InputFilter
import android.text.Spanned
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.util.regex.Pattern

/**
 *  Класс для фильтрации десятичных чисел
 */
class DecimalDigitsInputFilter(beforePoint: Int?, afterPoint: Int?) : InputFilter {

    private val pattern: Pattern

    init {
        val beforePointMatcher = if (beforePoint == null) "[0-9]+" else "[0-9]{0," + beforePoint + "}+"
        // With beforePoint 5 and afterPoint 2, "123.45" matches and "123.456" does not.
        val afterPointMatcher = if (afterPoint != null) "((\\.[0-9]{0," + afterPoint + "})?)||(\\.)?" else "[0-9]+"

        pattern = Pattern.compile(beforePointMatcher + afterPointMatcher)
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        val builder = StringBuilder(dest.toString())

        val input = source.toString()

        builder.delete(dStart, dEnd)

        if ("" != input) {
            // The whole candidate text is checked, not the typed fragment; the replaced range has
            // already been removed here.
            builder.insert(dStart, source)
        }

        val result = PriceFormat.prepareFilter(builder.toString())

        val matcher = pattern.matcher(result)

        if (!matcher.matches()) {
            // An empty replacement drops the edit and leaves the old text in place.
            return ""
        }

        if (source.toString() == ".") {
            return ","
        }

        // Null keeps the typed text as it is.
        return null
    }
}
