package com.melrinia.cashdesk.android.core.beans

/** A piece of text printed with one size and style. */
data class TextPart(
    val text: String,
    val size: TextSize = TextSize.SMALL,
    val style: TextStyle = TextStyle.NORMAL
)
