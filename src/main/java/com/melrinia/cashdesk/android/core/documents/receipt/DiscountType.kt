package com.melrinia.cashdesk.android.core.documents.receipt

/** How a discount is given: as a sum or as a percent. */
enum class DiscountType(val code: Int) {
    SUM(0),
    PERCENT(1);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): DiscountType? = values().firstOrNull { it.code == code }
    }
}
