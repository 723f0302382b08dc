/*
 * Tags a Document and each DocumentItem row with one of eight document kinds.
 */
package com.melrinia.cashdesk.android.core.documents.document.enums

/** Kinds of accounting documents. */
enum class DocumentType {
    INVENTORY,
    WRITE_OFF,
    PURCHASE,
    DISPLACEMENT,
    PRODUCTION,
    DISBANDMENT,
    RESORTING,
    RECEIPT
}
