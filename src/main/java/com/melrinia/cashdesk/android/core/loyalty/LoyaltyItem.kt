package com.melrinia.cashdesk.android.core.loyalty

/** A good a loyalty's filter lists, by catalogue id or barcode. */
data class LoyaltyItem(
    val nomenclatureId: Long? = null,
    val barcode: String? = null
)
