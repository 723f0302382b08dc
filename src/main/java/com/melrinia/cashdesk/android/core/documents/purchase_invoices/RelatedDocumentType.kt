package com.melrinia.cashdesk.android.core.documents.purchase_invoices

/** Kinds of documents an accounting document can be linked to. */
enum class RelatedDocumentType {
    PURCHASE_ORDER,
    GLOBAL_PURCHASE_ORDER
}
