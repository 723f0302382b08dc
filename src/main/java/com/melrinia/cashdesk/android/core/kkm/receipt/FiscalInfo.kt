package com.melrinia.cashdesk.android.core.kkm.receipt

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Fiscal requisites of a registered document: fiscal drive number, document number, fiscal sign,
 * time in milliseconds and the sum; receipt is the text of the receipt as the register made it.
 */
data class FiscalInfo(
    val type: ReceiptType?,
    val fn: String?,
    val fd: String?,
    val fp: String?,
    val ts: Long?,
    val sum: BigDecimal?,
    var receipt: String? = null
) {
    /**
     * The text of the receipt's QR code by which a buyer checks it with the tax service:
     * time, sum, fiscal drive, document number, fiscal sign and operation sign.
     */
    fun url(): String {
        val time = SimpleDateFormat("yyyyMMdd'T'HHmm").format(Date(ts ?: 0L))
        val total = (sum ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString()
        val operation = when (type) {
            ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> 2
            ReceiptType.PURCHASE, ReceiptType.CORRECTION_PURCHASE -> 3
            ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> 4
            else -> 1
        }
        return "t=$time&s=$total&fn=${fn.orEmpty()}&i=${fd.orEmpty()}&fp=${fp.orEmpty()}&n=$operation"
    }
}
