package com.melrinia.cashdesk.android.core.enums

/**
 * The agent role a contractor plays in a sale (fiscal tag 1057): [code] is the bit of that role in
 * the tag, [description] is shown when a good's agent is chosen.
 */
enum class ContractorActivityType(val code: Int, val description: String) {
    ATTORNEY(16, "Поверенный"),
    COMMISSIONER(32, "Комиссионер"),
    AGENT(64, "Агент");

    companion object {
        /** The role stored as [code]; null for an unknown code. */
        @JvmStatic
        fun fromCode(code: Int?): ContractorActivityType? = values().firstOrNull { it.code == code }

        /** The role shown as [description]; null for an unknown text. */
        @JvmStatic
        fun fromDescription(description: String?): ContractorActivityType? =
            values().firstOrNull { it.description == description }
    }
}
