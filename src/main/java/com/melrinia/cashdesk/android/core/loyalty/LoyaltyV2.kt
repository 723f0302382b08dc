package com.melrinia.cashdesk.android.core.loyalty

/**
 * A loyalty programme: its kind, terms, the period it runs (epoch ms, open ends allowed) and the
 * pattern card numbers of it match.
 */
data class LoyaltyV2(
    val id: Long,
    val name: String? = null,
    val type: LoyaltyV2Type,
    val status: LoyaltyV2Status? = null,
    val config: LoyaltyV2Config = LoyaltyV2Config(),
    val beginDate: Long? = null,
    val endDate: Long? = null,
    val regexp: String? = null
)
