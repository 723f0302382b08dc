package com.melrinia.cashdesk.android.services

/**
 * The answer to a [ServiceRequest], carrying the request it answers so that the waiting caller
 * can pick its own reply out of [ServiceEventBus.results].
 */
sealed interface ServiceResult {
    data class CashierInfo(val request: CashierRequest, val result: CashierResult?) : ServiceResult

    data class Payment(val request: PaymentRequest, val result: PaymentResult?) : ServiceResult

    data class PrintReceiptResult(val request: ReceiptPrintRequest, val result: ReceiptPrintResult?) : ServiceResult
}
