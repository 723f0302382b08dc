package com.melrinia.cashdesk.android.core.beans

/** Where a part, barcode or picture stands on the line. */
enum class TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
