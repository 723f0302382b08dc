package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

import java.math.BigDecimal

/**
 * Refund of a paid QR order: the sum and the payment purpose.
 */
class QrRefundRequest {
    var amount: BigDecimal? = null
    var paymentDetails: String? = null
}
