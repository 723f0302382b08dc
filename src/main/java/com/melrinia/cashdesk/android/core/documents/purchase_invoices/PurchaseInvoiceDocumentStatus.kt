package com.melrinia.cashdesk.android.core.documents.purchase_invoices

/** Status of a purchase invoice. */
enum class PurchaseInvoiceDocumentStatus {
    NEW,
    DRAFT,
    PLANNED,
    EXECUTED,
    DELETED
}
