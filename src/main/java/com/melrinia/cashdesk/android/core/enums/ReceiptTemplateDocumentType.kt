package com.melrinia.cashdesk.android.core.enums

/** Documents a print template can be made for. */
enum class ReceiptTemplateDocumentType {
    RECEIPT,
    PURCHASE_ORDER_DOCUMENT,
    PURCHASE_INVOICE_DOCUMENT,
    DISPLACEMENT_DOCUMENT,
    INVENTORY_DOCUMENT,
    WRITE_OFF_DOCUMENT
}
