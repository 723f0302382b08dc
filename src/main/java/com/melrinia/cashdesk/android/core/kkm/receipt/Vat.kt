package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * VAT rates of a position (tag 1199). value is the rate as the server and the goods catalogue
 * keep it; WITHOUT_VAT has none.
 */
enum class Vat(val value: String?, val description: String) {
    VAT_20("20", "НДС 20%"),
    VAT_10("10", "НДС 10%"),
    VAT_120("120", "НДС 20/120"),
    VAT_110("110", "НДС 10/110"),
    VAT_0("0", "НДС 0%"),
    WITHOUT_VAT(null, "Без НДС");

    fun vatValue(): String? = value

    companion object {
        /** The rate kept as value; an unknown or empty value means no VAT. */
        @JvmStatic
        fun fromValue(value: String?): Vat =
            values().firstOrNull { it.value != null && it.value == value } ?: WITHOUT_VAT

        @JvmStatic
        fun fromDescription(description: String?): Vat =
            values().firstOrNull { it.description == description } ?: WITHOUT_VAT
    }
}
