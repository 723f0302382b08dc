package com.melrinia.cashdesk.android.utils.legacy_models

/** VAT rates under the names the old app stored them by; each name is also a rate of the new Vat. */
enum class EnumVat {
    VAT_20,
    VAT_10,
    VAT_120,
    VAT_110,
    VAT_0,
    WITHOUT_VAT;

    companion object {
        /** The rate stored under [name], or null for an unknown or missing name. */
        @JvmStatic
        fun findFromName(name: String?): EnumVat? = values().firstOrNull { it.name == name }
    }
}
