package com.melrinia.cashdesk.android.core.loyalty

import java.math.BigDecimal

/**
 * Points of a points card on a receipt: the balance, how many of them may be written off on this
 * receipt, and how many the cashier chose to write off.
 */
data class ScoreCardLoyalty(
    val balance: BigDecimal = BigDecimal.ZERO,
    val availableScoresWriteOff: BigDecimal = BigDecimal.ZERO,
    var scores: BigDecimal? = null
)
