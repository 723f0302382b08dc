package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

/**
 * What happened to the receipt an [EventReceipt] carries: its content changed, or it became the
 * receipt to show.
 */
enum class ReceiptEventActionType {
    UPDATED,
    SELECTED
}
