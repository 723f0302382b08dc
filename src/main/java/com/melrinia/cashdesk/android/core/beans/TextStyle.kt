package com.melrinia.cashdesk.android.core.beans

/** Printed font weight. */
enum class TextStyle {
    NORMAL,
    BOLD
}
