package com.melrinia.cashdesk.android.core.loyalty

import java.math.BigDecimal

/**
 * Loyalty applied to a receipt or order: the card numbers and coupons given, the positions with
 * the discounts they got, the programme each card belongs to, points cards' write-offs, and the
 * total discount. isAuto marks loyalty the system applied without a card.
 */
data class AppliedLoyalty(
    var cards: List<String> = listOf(),
    var items: List<Position> = listOf(),
    var loyalties: MutableMap<String, LoyaltyV2> = mutableMapOf(),
    var scoreCardLoyaltyMap: Map<String, ScoreCardLoyalty>? = null,
    var totalDiscount: BigDecimal? = null,
    var isAuto: Boolean = false,
    var loyaltyAlreadyPrinted: Boolean = false
)
