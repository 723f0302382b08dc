package com.melrinia.cashdesk.android.core.documents.document.enums

/** Names of the attributes an accounting document carries; SUPPLY marks a supply document. */
enum class AttributeName {
    SUPPLY
}
