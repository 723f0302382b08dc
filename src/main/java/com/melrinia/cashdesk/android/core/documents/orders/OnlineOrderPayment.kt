package com.melrinia.cashdesk.android.core.documents.orders

import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import java.math.BigDecimal

/**
 * A payment of an online order: its method and calculation method, the sum, the receipt and card
 * transaction it was made with, and whether it is completed. mainPaymentId links a refund to the
 * payment it returns.
 */
data class OnlineOrderPayment(
    val id: Long? = null,
    val orderId: Long? = null,
    val paymentMethod: OnlineOrderPaymentMethod? = null,
    val calculationMethod: CalculationMethod? = null,
    val total: BigDecimal? = null,
    var paymentCompleted: Boolean = false,
    val receiptId: Long? = null,
    val transactionId: String? = null,
    val mainPaymentId: Long? = null,
    val paymentTime: Long? = null,
    val changed: Long? = null,
    val created: Long? = null
)
