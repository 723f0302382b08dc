/*
 * Lists the agent signs a position may carry, each with a bit code and Russian label, and maps a
 * label back to its sign.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

/** Agent sign of a position (tag 1222). */
enum class AgentType(val code: Int, val description: String) {
    /**
     * Each code is a distinct power of two, 1 through 64.
     */
    BANK_PAYMENT_AGENT(1, "Банковский платежный агент"),
    BANK_PAYMENT_SUBAGENT(2, "Банковский платежный субагент"),
    PAYMENT_AGENT(4, "Платежный агент"),
    PAYMENT_SUBAGENT(8, "Платежный субагент"),
    ATTORNEY(16, "Поверенный"),
    COMMISSIONER(32, "Комиссионер"),
    AGENT(64, "Агент");

    companion object {
        /**
         * fromDescription returns null for a null or unmatched label.
         */
        @JvmStatic
        fun fromDescription(description: String?): AgentType? =
            values().firstOrNull { it.description == description }
    }
}
