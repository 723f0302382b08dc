package filters

import android.text.InputFilter
import android.text.Spanned
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

/**
 * Input filter of a numeric field that keeps its value at or above [min]: price and discount
 * fields take 0, whole quantities 1. An edit that leaves the field empty or not yet a number
 * (a lone separator) passes; one giving a smaller number is refused.
 */
class DigitsFilter(private val min: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        val result = dest.subSequence(0, dStart).toString() +
            source.subSequence(start, end) +
            dest.subSequence(dEnd, dest.length)
        if (result.isEmpty()) return null
        val value = MathUtils.parse(result) ?: return null
        return if (value < BigDecimal(min)) "" else null
    }
}
