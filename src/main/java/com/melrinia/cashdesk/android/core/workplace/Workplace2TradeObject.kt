package com.melrinia.cashdesk.android.core.workplace

/** A link between a workplace and a trade object it serves. */
data class Workplace2TradeObject(
    val workplaceId: Long,
    val tradeObjectId: String
)
