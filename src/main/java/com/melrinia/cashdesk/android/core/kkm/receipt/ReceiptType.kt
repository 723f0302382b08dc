package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * Operation sign of a receipt (tag 1054): sale, sale return, purchase, purchase return, the four
 * correction kinds, and the cash entry and payout documents that go through the same pipeline.
 */
enum class ReceiptType {
    SALE,
    SALE_RETURN,
    PURCHASE,
    PURCHASE_RETURN,
    CORRECTION_SALE,
    CORRECTION_SALE_RETURN,
    CORRECTION_PURCHASE,
    CORRECTION_PURCHASE_RETURN,
    ENTRY_CASH,
    PAY_CASH
}
