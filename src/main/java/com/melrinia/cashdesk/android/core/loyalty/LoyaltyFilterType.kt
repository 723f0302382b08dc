package com.melrinia.cashdesk.android.core.loyalty

/** Which goods a loyalty applies to: all, only the listed ones, or all but the listed ones. */
enum class LoyaltyFilterType {
    NONE,
    WHITELIST,
    BLACKLIST
}
