package com.melrinia.cashdesk.android.core.loyalty

/** State of a card within a loyalty programme. */
enum class CardToLoyaltyStatus {
    ACTIVE,
    BLOCKED
}
