package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * Ways a receipt is paid. The description is the key under which a payment is kept in a receipt's
 * paymentAmountsInfo and in legacy receipts.
 */
enum class PaymentType(val description: String) {
    CASH("Наличные"),
    CARD("Безналичные"),
    PREPAY("Предоплата"),
    POSTPAY("Постоплата"),
    OTHER("Встречное предоставление");

    companion object {
        @JvmStatic
        fun fromDescription(description: String?): PaymentType? =
            values().firstOrNull { it.description == description }
    }
}
