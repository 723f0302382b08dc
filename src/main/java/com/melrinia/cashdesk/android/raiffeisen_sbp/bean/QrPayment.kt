package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

import java.math.BigDecimal
import java.util.Date

/**
 * QR code registration sent to the bank, and the payment info it answers for a QR code.
 */
class QrPayment {
    var createDate: Date? = null
    var order: String? = null
    var amount: BigDecimal? = null
    var qrType: QrType? = null
    var currency: String? = null
    var sbpMerchantId: String? = null
    var paymentDetails: String? = null
    var additionalInfo: String? = null
}
