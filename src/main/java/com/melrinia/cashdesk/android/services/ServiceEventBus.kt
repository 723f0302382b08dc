/*
 * Sends typed requests out on one shared flow and waits for typed results on another. Each
 * awaiting method subscribes to results, sends its request once subscribed, then suspends until
 * the first result of the matching type whose request equals the one sent. Fiscalization only
 * sends and does not wait.
 */
package com.melrinia.cashdesk.android.services

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription

object ServiceEventBus {
    /**
     * With a replay of one, a collector that starts later still receives the most recent request.
     */
    val requests = MutableSharedFlow<ServiceRequest>(replay = 1)
    /**
     * Replay of one keeps the latest result. Each awaiting call subscribes before it sends its
     * request, so its reply cannot come before it listens.
     */
    val results = MutableSharedFlow<ServiceResult>(replay = 1)

    suspend fun requestCashierInfo(request: CashierRequest): CashierResult? {
        //ждать ответа
        val result = results.onSubscription { requests.emit(ServiceRequest.CashierInfo(request)) }
            .filterIsInstance<ServiceResult.CashierInfo>().first { it.request == request }
        // The inner result is nullable and goes back to the caller unchanged.
        return result.result
    }

    suspend fun requestPayment(request: PaymentRequest): PaymentResult? {
        val result = results.onSubscription { requests.emit(ServiceRequest.Payment(request)) }
            .filterIsInstance<ServiceResult.Payment>().first { it.request == request }
        return result.result
    }

    suspend fun requestPrintReceipt(request: ReceiptPrintRequest): ReceiptPrintResult? {
        val result = results.onSubscription { requests.emit(ServiceRequest.PrintReceiptDialog(request)) }
            .filterIsInstance<ServiceResult.PrintReceiptResult>().first { it.request == request }
        return result.result
    }

    /**
     * Returns once the request is emitted, with no result awaited.
     */
    suspend fun requestFiscalization(request: FiscalizationRequest) {
        requests.emit(ServiceRequest.Fiscalization(request))
    }
}
