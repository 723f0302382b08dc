package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * Tax systems (tag 1055). Each code is one bit, so a trade object keeps the set it may use as a
 * mask.
 */
enum class TaxSystem(val code: Int, val description: String) {
    COMMON(1, "ОСН"),
    SIMPLIFIED(2, "УСН доход"),
    SIMPLIFIED_WITH_EXPENSE(4, "УСН доход - расход"),
    ENVD(8, "ЕНВД"),
    COMMON_AGRICULTURAL(16, "ЕСХН"),
    PATENT(32, "Патент");

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): TaxSystem? = values().firstOrNull { it.code == code }

        @JvmStatic
        fun fromDescription(description: String?): TaxSystem? =
            values().firstOrNull { it.description == description }

        /** The tax systems whose bits are set in mask, in declaration order. */
        @JvmStatic
        fun unzip(mask: Int): List<TaxSystem> = values().filter { mask and it.code != 0 }
    }
}
