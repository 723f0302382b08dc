package com.melrinia.cashdesk.android.core.documents.receipt

/** Receipt types as the server names the receipts of an online order. */
enum class ReceiptExtendedType {
    SALE,
    SALE_RETURN,
    PURCHASE,
    PURCHASE_RETURN
}
