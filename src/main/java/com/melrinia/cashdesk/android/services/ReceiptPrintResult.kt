package com.melrinia.cashdesk.android.services

/**
 * Outcome of a receipt print request: whether the receipt was printed, and the error otherwise.
 */
data class ReceiptPrintResult(
    val operationId: String,
    val success: Boolean,
    val errorMessage: String?
)
