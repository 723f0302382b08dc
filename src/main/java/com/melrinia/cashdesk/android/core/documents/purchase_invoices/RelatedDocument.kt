package com.melrinia.cashdesk.android.core.documents.purchase_invoices

/** A link from an accounting document to another one, e.g. the purchase order it fulfils. */
data class RelatedDocument(
    val documentId: Long?,
    val relatedDocumentType: RelatedDocumentType?,
    val documentNumber: String? = null
)
