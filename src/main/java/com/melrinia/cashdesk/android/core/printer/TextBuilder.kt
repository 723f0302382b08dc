package com.melrinia.cashdesk.android.core.printer

import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart

/**
 * Lays out a plain-text report for a printer with [width] characters per line: each call adds one
 * or more finished lines (text longer than a line is wrapped), and [build] hands them over as
 * printable lines. Every method returns the builder, so calls can be chained.
 */
class TextBuilder(private val width: Int) {

    private val lines = ArrayList<String>()

    private val lineWidth: Int
        get() = if (width > 0) width else 1

    /** [text] from the left edge, wrapped; null adds nothing. */
    fun line(text: String?): TextBuilder {
        text?.let { wrap(it).forEach { chunk -> lines.add(chunk) } }
        return this
    }

    /** [text] centred, wrapped; null adds nothing. */
    fun center(text: String?): TextBuilder {
        text?.let {
            wrap(it).forEach { chunk ->
                val pad = (lineWidth - chunk.length) / 2
                lines.add(" ".repeat(pad) + chunk)
            }
        }
        return this
    }

    /**
     * [left] at the left edge and [right] at the right edge of one line; when both do not fit with
     * a space between them, the left text is wrapped and the right text gets its own line, aligned
     * right.
     */
    fun lr(left: String?, right: String?): TextBuilder {
        val l = left ?: ""
        val r = right ?: ""
        if (l.length + r.length + 1 <= lineWidth) {
            lines.add(l + " ".repeat(lineWidth - l.length - r.length) + r)
        } else {
            if (l.isNotEmpty()) line(l)
            wrap(r).forEach { chunk -> lines.add(" ".repeat(lineWidth - chunk.length) + chunk) }
        }
        return this
    }

    /** A whole line of [symbol] repeated (a separator such as "-"). */
    fun fill(symbol: String): TextBuilder {
        if (symbol.isEmpty()) return emptyLine(1)
        val sb = StringBuilder()
        while (sb.length < lineWidth) sb.append(symbol)
        lines.add(sb.substring(0, lineWidth))
        return this
    }

    /** [count] blank lines. */
    fun emptyLine(count: Int): TextBuilder {
        repeat(count) { lines.add("") }
        return this
    }

    /** [args] put into the String.format [template] as one (wrapped) line. */
    fun formatLine(template: String, vararg args: Any?): TextBuilder = line(String.format(template, *args))

    /** The lines added so far, each as a full-width text line. */
    fun build(): List<Line> = lines.map { TextLine(full = TextPart(it)) }

    private fun wrap(text: String): List<String> {
        if (text.isEmpty()) return listOf("")
        val result = ArrayList<String>()
        text.split('\n').forEach { part ->
            var rest = part
            if (rest.isEmpty()) result.add("")
            while (rest.isNotEmpty()) {
                if (rest.length <= lineWidth) {
                    result.add(rest)
                    rest = ""
                } else {
                    val cut = rest.lastIndexOf(' ', lineWidth).takeIf { it > 0 } ?: lineWidth
                    result.add(rest.substring(0, cut).trimEnd())
                    rest = rest.substring(cut).trimStart()
                }
            }
        }
        return result
    }
}
