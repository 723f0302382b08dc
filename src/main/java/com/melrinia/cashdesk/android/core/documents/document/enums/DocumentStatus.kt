package com.melrinia.cashdesk.android.core.documents.document.enums

/** Status of an accounting document on the server. */
enum class DocumentStatus {
    DRAFT,
    EXECUTING,
    EXECUTED,
    CANCELLED,
    DELETED,
    PLANNED
}
