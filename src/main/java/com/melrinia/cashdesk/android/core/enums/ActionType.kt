package com.melrinia.cashdesk.android.core.enums

/** Kind of a promotion: a discount, or N+M (buy N, get M free). */
enum class ActionType {
    DISCOUNT,
    N_PLUS_M
}
