package com.melrinia.cashdesk.android.core.loyalty

/** A loyalty programme as stored for offline work, with its issued cards and filtered goods. */
data class LoyaltyV2Container(
    val loyalty: LoyaltyV2,
    val cards: List<LoyaltyCard>? = null,
    val items: List<LoyaltyItem>? = null
)
