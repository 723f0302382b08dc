/*
 * Span that applies one typeface to the text it covers, both when drawing and when measuring, so
 * measured widths match the drawn font.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.components

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
