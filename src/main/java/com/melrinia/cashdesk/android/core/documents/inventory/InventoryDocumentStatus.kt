package com.melrinia.cashdesk.android.core.documents.inventory

/** Status of a stocktaking document. */
enum class InventoryDocumentStatus {
    DRAFT,
    CONFIRMED,
    EXECUTED
}
