package com.melrinia.cashdesk.android.core.loyalty

import java.math.BigDecimal

/** A client's card with the programme it belongs to and, for points cards, its balance. */
data class LoyaltyCardContainer(
    val loyaltyCard: LoyaltyCard,
    val loyaltyId: Long?,
    val score: BigDecimal? = null
)
