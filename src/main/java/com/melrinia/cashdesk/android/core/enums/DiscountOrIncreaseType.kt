package com.melrinia.cashdesk.android.core.enums

/** A manual discount or increase of a receipt item, as an amount or a percentage. */
enum class DiscountOrIncreaseType(val desc: String) {
    DISCOUNT_AMOUNT("Скидка, ₽"),
    DISCOUNT_PERCENTAGE("Скидка, %"),
    INCREASE_AMOUNT("Наценка, ₽"),
    INCREASE_PERCENTAGE("Наценка, %");

    companion object {
        /** The type shown as [desc]; DISCOUNT_AMOUNT for an unknown text. */
        @JvmStatic
        fun fromDesc(desc: String?): DiscountOrIncreaseType =
            values().firstOrNull { it.desc == desc } ?: DISCOUNT_AMOUNT
    }
}
