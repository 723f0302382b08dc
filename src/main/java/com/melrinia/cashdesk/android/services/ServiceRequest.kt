/*
 * A sealed set of request kinds, each wrapping one typed request, so a when over ServiceRequest
 * can be exhaustive without an else branch.
 */
package com.melrinia.cashdesk.android.services

sealed interface ServiceRequest {

    data class Fiscalization(val request: FiscalizationRequest) : ServiceRequest {

    }

    data class Payment(val request: PaymentRequest) : ServiceRequest {

    }

    data class CashierInfo(val request: CashierRequest) : ServiceRequest {

    }

    data class PrintReceiptDialog(val request: ReceiptPrintRequest) : ServiceRequest {

    }
}
