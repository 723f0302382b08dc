package com.melrinia.cashdesk.android.core.enums

import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType

/** The base kind of an organisation's payment type, as the server names it. */
enum class PaymentTypeEnum {
    CASH,
    CARD,
    PREPAY,
    POSTPAY,
    OTHER;

    companion object {
        /** The receipt payment kind for [type]; null when no type is given. */
        @JvmStatic
        fun convertToPaymentType(type: PaymentTypeEnum?): PaymentType? = when (type) {
            CASH -> PaymentType.CASH
            CARD -> PaymentType.CARD
            PREPAY -> PaymentType.PREPAY
            POSTPAY -> PaymentType.POSTPAY
            OTHER -> PaymentType.OTHER
            null -> null
        }
    }
}
