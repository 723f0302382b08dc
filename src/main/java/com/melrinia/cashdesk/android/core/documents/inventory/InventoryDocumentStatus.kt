package com.melrinia.cashdesk.android.core.documents.inventory

/** Status of a stocktaking document. */
enum class InventoryDocumentStatus(val description: String) {
    DRAFT("Черновик"),
    CONFIRMED("Подтверждён"),
    EXECUTED("Проведён")
}
