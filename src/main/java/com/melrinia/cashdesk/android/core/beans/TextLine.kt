package com.melrinia.cashdesk.android.core.beans

/**
 * A text line: parts pressed to the left, centred and pressed to the right, or one part that takes
 * the full width of the line.
 */
data class TextLine(
    val left: TextPart? = null,
    val center: TextPart? = null,
    val right: TextPart? = null,
    val full: TextPart? = null
) : Line()
