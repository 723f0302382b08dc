/*
 * Input filter that accepts an inserted chunk only if the whole chunk is digits, spaces and dashes
 * with an optional leading plus; returning null keeps it, and an empty string drops it.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.components

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class PhoneTextFilter : InputFilter {

    private val phonePattern: Pattern = Pattern.compile("\\+?[0-9 -]*")

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        return if (phonePattern.matcher(source).matches()) {
            null
        }
        else {
            ""
        }
    }
}
