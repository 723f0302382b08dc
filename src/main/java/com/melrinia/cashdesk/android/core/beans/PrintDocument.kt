package com.melrinia.cashdesk.android.core.beans

/**
 * A document handed to a printer or a fiscal register: the lines to print, optionally framed by
 * header and footer lines (for example those a receipt template produces).
 */
data class PrintDocument(
    val header: List<Line>? = null,
    val footer: List<Line>? = null,
    val lines: List<Line> = emptyList()
)
