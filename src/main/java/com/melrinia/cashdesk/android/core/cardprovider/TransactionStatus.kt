package com.melrinia.cashdesk.android.core.cardprovider

/** Where a card terminal transaction stands. */
enum class TransactionStatus {
    STARTED,
    FINISHED,
    CANCELLED
}
