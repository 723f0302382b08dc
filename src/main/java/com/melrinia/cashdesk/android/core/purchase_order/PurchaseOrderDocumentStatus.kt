package com.melrinia.cashdesk.android.core.purchase_order

/** State of a purchase order document; stored by name. */
enum class PurchaseOrderDocumentStatus(val description: String) {
    DRAFT("Черновик"),
    CONFIRMED("Подтверждён"),
    EXECUTED("Проведён")
}
