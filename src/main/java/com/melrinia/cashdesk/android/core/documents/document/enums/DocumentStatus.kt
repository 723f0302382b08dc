package com.melrinia.cashdesk.android.core.documents.document.enums

/** Status of an accounting document on the server. */
enum class DocumentStatus(val description: String) {
    DRAFT("Черновик"),
    EXECUTING("Проводится"),
    EXECUTED("Проведён"),
    CANCELLED("Отменён"),
    DELETED("Удалён"),
    PLANNED("Запланирован")
}
