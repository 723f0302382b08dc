/*
 * Purchase invoice statuses, each carrying the text shown for it and no numeric code.
 */
package com.melrinia.cashdesk.android.core.documents.purchase_invoices

/** Status of a purchase invoice. */
enum class PurchaseInvoiceDocumentStatus(val description: String) {
    NEW("Новый"),
    DRAFT("Черновик"),
    PLANNED("Запланирован"),
    EXECUTED("Проведён"),
    DELETED("Удалён")
}
