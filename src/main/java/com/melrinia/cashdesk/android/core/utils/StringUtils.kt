package com.melrinia.cashdesk.android.core.utils

import java.util.UUID

/** Text helpers for fixed-width printed reports. */
object StringUtils {

    /** [count] spaces; none when count is not positive. */
    @JvmStatic
    fun spaces(count: Int): String = if (count > 0) " ".repeat(count) else ""

    /** [text] padded with spaces on both sides to stand in the middle of a line of [width] chars. */
    @JvmStatic
    fun centeredString(text: String, width: Int): String {
        if (text.length >= width) return text
        val left = (width - text.length) / 2
        return spaces(left) + text + spaces(width - text.length - left)
    }

    @JvmStatic
    fun generateUUID(): String = UUID.randomUUID().toString()
}
