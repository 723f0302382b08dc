package com.melrinia.cashdesk.android.core.loyalty

import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import java.math.BigDecimal

/**
 * Terms of a loyalty programme: the discount it gives (percent or sum), the smallest receipt sum
 * it applies from, the percent a sum discount may not exceed, whether one coupon may be used more
 * than once, and which goods it covers.
 */
data class LoyaltyV2Config(
    val discountType: DiscountType? = null,
    val discountValue: BigDecimal = BigDecimal.ZERO,
    val minValue: BigDecimal? = null,
    val maxDiscountPercent: BigDecimal? = null,
    val multipleUsage: Boolean = false,
    val filterType: LoyaltyFilterType = LoyaltyFilterType.NONE
)
