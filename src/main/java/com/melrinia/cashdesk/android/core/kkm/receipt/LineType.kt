package com.melrinia.cashdesk.android.core.kkm.receipt

/** What a receipt line is: a position sold, or a line of text printed among the positions. */
enum class LineType {
    ITEM,
    TEXT
}
