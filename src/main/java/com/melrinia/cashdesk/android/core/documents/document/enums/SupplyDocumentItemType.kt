package com.melrinia.cashdesk.android.core.documents.document.enums

/** What a supply document row stands for, a box or a pallet (the prefix of its additional code). */
enum class SupplyDocumentItemType {
    BOX,
    PALLET
}
