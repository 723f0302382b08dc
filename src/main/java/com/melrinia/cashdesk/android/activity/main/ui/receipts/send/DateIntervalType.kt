package com.melrinia.cashdesk.android.activity.main.ui.receipts.send

/**
 * Periods offered by the report and search screens. The binding adapters branch on the ordinal:
 * 0 custom range, 1 today, 2 yesterday, 3 this week, 4 this month, 5 the current shift, so the
 * declaration order is fixed.
 */
enum class DateIntervalType(val description: String) {
    CUSTOM("Произвольный период"),
    TODAY("Сегодня"),
    YESTERDAY("Вчера"),
    WEEK("Неделя"),
    MONTH("Месяц"),
    SESSION("Смена");

    companion object {
        /**
         * The spinners hold descriptions; an unknown text falls back to the custom range.
         */
        @JvmStatic
        fun fromString(description: String): DateIntervalType =
            values().firstOrNull { it.description == description } ?: CUSTOM

        @JvmStatic
        fun fromValue(description: String): DateIntervalType = fromString(description)

        @JvmStatic
        fun fromName(description: String): DateIntervalType = fromString(description)
    }
}
