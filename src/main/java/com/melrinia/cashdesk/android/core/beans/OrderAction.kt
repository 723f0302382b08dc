package com.melrinia.cashdesk.android.core.beans

/** What the cashier does with an online order at the desk. */
enum class OrderAction {
    PAYMENT,
    FULL_PAYMENT,
    PREPAYMENT,
    CREDIT,
    ISSUE,
    GIVE_ORDER,
    RETURN
}
