package com.melrinia.cashdesk.android.core.loyalty

/** Kinds of loyalty programmes: a discount card, a coupon, a points card, a gift. */
enum class LoyaltyV2Type {
    DISCOUNT,
    COUPON,
    SCORING,
    GIFT
}
