package com.melrinia.cashdesk.android.core.kkm.receipt

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.Transaction
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.EnumMap

/**
 * The fiscal part of a receipt: what is sent to the register. It is kept as JSON inside the
 * receipt container; the container holds status, history and fiscalization.
 */
data class Receipt(
    var client: Client? = null,
    var type: ReceiptType = ReceiptType.SALE,
    var taxSystem: TaxSystem? = null,
    var cashier: Cashier? = null,
    var location: String? = null,
    var items: List<ReceiptItem> = listOf(),
    var total: BigDecimal = BigDecimal.ZERO,
    var payments: MutableMap<PaymentType, BigDecimal> = EnumMap(PaymentType::class.java),
    var paymentAmountsInfo: MutableMap<String, BigDecimal>? = null,
    var change: BigDecimal = BigDecimal.ZERO,
    var additional: String? = null,
    var address: String? = null,
    var paymentAddress: String? = null,
    var header: PrintDocument? = null,
    var footer: PrintDocument? = null,
    var orderNumber: Long? = null,
    var workplaceId: Long? = null,
    var deviceSerialNumber: String? = null,
    var mdlp: String? = null,
    var uid: String? = null,
    var discount: BigDecimal = BigDecimal.ZERO,
    var discountType: DiscountType? = null,
    var sbp: Boolean = false,
    var combine: Boolean = false,
    var printFeature: Boolean = false,
    var printFlag: Boolean = true,
    var fiscalizeFlag: Boolean = true,
    var marksValidated: Boolean = false,
    var markValidationProcessed: Boolean = false,
    var isNoNeedProcessCardTransaction: Boolean = false,
    var correction: Correction? = null,
    var transactions: List<Transaction>? = null
) {
    /** Paid through the fast payment system (SBP) rather than by card. */
    val isSbp: Boolean
        get() = sbp

    /** The sum of the positions after their discounts. */
    fun totalWithDiscount(): BigDecimal =
        items.fold(BigDecimal.ZERO) { sum, item -> sum.add(item.priceForAllDiscounted) }

    /**
     * The discounted total rounded down as the rounding setting says: "1" to tens of kopecks,
     * "2" to whole units; any other setting leaves it as it is.
     */
    fun totalWithDiscountAndRound(roundStrategy: String): BigDecimal {
        val total = totalWithDiscount()
        return when (roundStrategy) {
            "1" -> total.setScale(1, RoundingMode.FLOOR).setScale(2)
            "2" -> total.setScale(0, RoundingMode.FLOOR).setScale(2)
            else -> total
        }
    }

    /**
     * Whether marked positions still need the online mark check before this receipt is
     * registered: only while the check has not been made, and on a return or a revert only when a
     * fiscal printer (which checks marks itself) is not used.
     */
    fun showMarksValidation(isFp: Boolean, isReturn: Boolean, isRevert: Boolean = false): Boolean =
        !marksValidated && !markValidationProcessed &&
            items.any { !it.rawCode.isNullOrEmpty() } && (!(isReturn || isRevert) || !isFp)
}
