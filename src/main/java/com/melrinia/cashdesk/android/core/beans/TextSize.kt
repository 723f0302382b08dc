package com.melrinia.cashdesk.android.core.beans

/** Printed font size. */
enum class TextSize {
    SMALL,
    MEDIUM,
    LARGE
}
