/*
 * Rejects any edit that would leave more than one decimal separator in the field. A '.' and a ','
 * both count toward that limit. The count runs on the text rebuilt from dest and the inserted
 * range.
 */
package com.melrinia.cashdesk.android.adapters.filters

import android.text.InputFilter
import android.text.Spanned

class DecimalSingleSeparatorFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        val before = dest.toString().substring(0, dStart)
        val inserted = source.subSequence(start, end)
        val after = dest.toString().substring(dEnd)
        val result = before + inserted.toString() + after
        var count = 0
        for (i in 0 until result.length) {
            if (result[i] == '.' || result[i] == ',') {
                count++
            }
        }
        // With "12.5" in the field, typing "," makes the count 2, so the edit is dropped.
        return if (count > 1) {
            ""
        } else {
            null
        }
    }

}
