package com.melrinia.cashdesk.android.core.enums

/** Reference books synchronised from the server. */
enum class RefsType {
    GOODS,
    CALRETEC,
    UNITS,
    VATS,
    ACTIONS,
    RECEIPT_TEMPLATE
}
