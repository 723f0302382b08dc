package com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums

/**
 * Основания выплаты наличных из кассы.
 */
enum class FootingPayoutType(val description: String) {
    COLLECTION("Инкассация"),
    OTHER("Прочее")
}
