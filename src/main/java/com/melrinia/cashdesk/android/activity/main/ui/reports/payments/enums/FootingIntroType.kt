package com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums

/**
 * Основания внесения наличных в кассу.
 */
enum class FootingIntroType(val description: String) {
    CHANGE("Размен"),
    RETURN_FROM_COLLECTION("Возврат инкассации"),
    OTHER("Прочее")
}
