package com.melrinia.cashdesk.android.core.documents.orders

import android.os.Parcelable
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.MarkCzResult
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A position of an online order. price is the unit price, originalPrice and originalQuantity what
 * the order came with, discount a percent of the price. Marked goods keep their scanned codes; a
 * weighed marked good keeps one mark per scanned piece with its weight.
 */
@Parcelize
data class OnlineOrderItem(
    var id: Long?,
    var uuid: String,
    val orderId: Long,
    val nomenclatureId: Long?,
    var description: String,
    var price: BigDecimal,
    var originalPrice: BigDecimal,
    var discountedPrice: BigDecimal,
    var vatValue: String?,
    var barcode: String? = null,
    var quantity: BigDecimal,
    var discount: BigDecimal? = null,
    val unitCode: Int? = null,
    val contractorActivityType: ContractorActivityType? = null,
    var paymentObject: PaymentSubject? = null,
    val contractorName: String? = null,
    val contractorInn: String? = null,
    val contractorPhone: String? = null,
    val sellingPrice: BigDecimal? = null,
    var codeForOfd: String? = null,
    var markCodes: MutableSet<String>? = null,
    var markType: MarkType? = null,
    var weightMarks: MutableMap<String, WeightMark>? = null,
    var markCheckValues: @RawValue MutableMap<String, MarkCodeCzInfo>? = null,
    var origMarkCodes: MutableSet<String>? = null,
    var markCzResult: MarkCzResult? = null,
    var markResult: Int? = null,
    var industryRequisites: List<IndustryRequisite>? = null,
    val receiptId: Long? = null,
    val mainPaymentId: Long? = null,
    var total: BigDecimal? = null,
    var reason: OnlineOrderItemReason? = null,
    var originalQuantity: BigDecimal = quantity,
    var totalDiscount: BigDecimal = BigDecimal.ZERO,
    val created: Long? = null,
    /** The weight marks the order came with, beside those the cashier scans into weightMarks. */
    var origWeightMarks: MutableMap<String, WeightMark>? = null
) : Parcelable {
    var paymentSubject: PaymentSubject?
        get() = paymentObject
        set(value) {
            paymentObject = value
        }

    /** Unit price after the discount percent, at scale 2. */
    val priceDiscounted: BigDecimal
        get() {
            val percent = discount ?: BigDecimal.ZERO
            return price.multiply(BigDecimal.ONE.subtract(percent.movePointLeft(2)))
                .setScale(2, RoundingMode.HALF_UP)
        }

    /** The position's sum after the discount. */
    val totalDiscounted: BigDecimal
        get() = priceDiscounted.multiply(quantity).setScale(2, RoundingMode.HALF_UP)

    /** A weighed good sold by marks: each scanned mark stands for a piece of a weight. */
    fun isWeightMark(): Boolean = markType != null && weightMarks != null

    /** Whether the position still needs its mark codes scanned before it is paid. */
    fun needMarcCodeScan(): Boolean =
        markType != null && markType != MarkType.UNKNOWN &&
            (if (isWeightMark()) weightMarks.isNullOrEmpty() else (markCodes?.size ?: 0) < quantity.toInt())
}
