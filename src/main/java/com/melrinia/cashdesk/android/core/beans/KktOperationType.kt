package com.melrinia.cashdesk.android.core.beans

/** Operations on a fiscal register that are logged with their outcome. */
enum class KktOperationType {
    SHIFT_CLOSING
}
