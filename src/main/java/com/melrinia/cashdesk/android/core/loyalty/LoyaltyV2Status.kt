package com.melrinia.cashdesk.android.core.loyalty

/** State of a loyalty programme on the server. */
enum class LoyaltyV2Status {
    NEW,
    ACTIVE,
    ARCHIVED
}
