package com.melrinia.cashdesk.android.core.loyalty

/** A loyalty card and the client it is given to. */
data class LoyaltyCard(
    val cardNumber: String,
    val clientId: Long?,
    val status: CardToLoyaltyStatus = CardToLoyaltyStatus.ACTIVE
)
