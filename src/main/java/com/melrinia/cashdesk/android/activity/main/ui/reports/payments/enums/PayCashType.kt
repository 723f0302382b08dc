package com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums

/**
 * Вид операции с наличными: внесение или выплата.
 */
enum class PayCashType(val description: String) {
    ENTRY("Внесение"),
    PAY("Выплата");

    companion object {
        /** The type with the given description; an unknown description throws. */
        @JvmStatic
        fun fromDescription(description: String): PayCashType =
            values().first { it.description == description }
    }
}
