package com.melrinia.cashdesk.android.core.documents.displacement_document

/** Status of a transfer of goods between trade objects. */
enum class DisplacementDocumentStatus(val description: String) {
    DRAFT("Черновик"),
    SENT("Отправлен"),
    EXECUTED("Проведён"),
    DELETED("Удалён")
}
