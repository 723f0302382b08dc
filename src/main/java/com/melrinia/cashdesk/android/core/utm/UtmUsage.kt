package com.melrinia.cashdesk.android.core.utm

/**
 * How a trade object uses its UTM (the EGAIS transport module). The name is the text kept in the
 * utm table; [description] is the choice shown in the UTM settings list.
 */
enum class UtmUsage(val description: String) {
    FULLY("Полностью"),
    ONLY_MARKS("Только проверка марок"),
    NONE("Не используется");

    companion object {
        /** The usage shown as [description]; null for a text no usage has. */
        @JvmStatic
        fun fromDescription(description: String?): UtmUsage? =
            values().firstOrNull { it.description == description }
    }
}
