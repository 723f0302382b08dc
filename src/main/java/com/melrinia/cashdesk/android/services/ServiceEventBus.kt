package com.melrinia.cashdesk.android.services

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

object ServiceEventBus {
    val requests = MutableSharedFlow<ServiceRequest>(replay = 1)
    /**
     * Replay of one keeps the latest result, so a reply sent before the awaiting call subscribes
     * is still seen, unless another result replaces it first.
     */
    val results = MutableSharedFlow<ServiceResult>(replay = 1)

    /**
     * Suspends until a result with an equal request arrives; with no matching reply it never
     * resumes.
     */
    suspend fun requestCashierInfo(request: CashierRequest): CashierResult? {
        requests.emit(ServiceRequest.CashierInfo(request))
        //ждать ответа

        val result = results.filterIsInstance<ServiceResult.CashierInfo>().first { it.request == request }
        return result.result
    }

    suspend fun requestPayment(request: PaymentRequest): PaymentResult? {
        requests.emit(ServiceRequest.Payment(request))

        val result = results.filterIsInstance<ServiceResult.Payment>().first { it.request == request }
        return result.result
    }

    suspend fun requestPrintReceipt(request: ReceiptPrintRequest): ReceiptPrintResult? {
        requests.emit(ServiceRequest.PrintReceiptDialog(request))

        val result = results.filterIsInstance<ServiceResult.PrintReceiptResult>().first { it.request == request }
        return result.result
    }

    /**
     * Only emits the request; nothing waits for a result.
     */
    suspend fun requestFiscalization(request: FiscalizationRequest) {
        requests.emit(ServiceRequest.Fiscalization(request))
    }
}
