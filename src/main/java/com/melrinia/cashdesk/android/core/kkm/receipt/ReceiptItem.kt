package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcelable
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.client.bean.ReceiptItemDto
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A position of a receipt. Prices are per unit; discount is per unit too, a sum taken off the
 * original price or, with DiscountType.PERCENT, a percent of it. Modifiers are positions of their
 * own whose parentUid names the position they belong to.
 */
@Parcelize
data class ReceiptItem(
    var uid: String? = null,
    var calculationMethod: CalculationMethod? = null,
    var paymentSubject: PaymentSubject? = null,
    var agentType: AgentType? = null,
    var agent: Agent? = null,
    var shipper: Shipper? = null,
    var fractional: Fractional? = null,
    var industryRequisites: List<IndustryRequisite>? = null,
    var unitCode: Int? = null,
    var code: String? = null,
    var rawCode: String? = null,
    var markResult: Int? = null,
    var countryCode: String? = null,
    var customsDeclaration: String? = null,
    var name: String? = null,
    var price: BigDecimal = BigDecimal.ZERO,
    var quantity: BigDecimal = BigDecimal.ONE,
    var vat: Vat = Vat.WITHOUT_VAT,
    var total: BigDecimal? = null,
    var nomenclatureId: Long? = null,
    var origPrice: BigDecimal = price,
    var origQuantity: BigDecimal = quantity,
    var origDiscount: BigDecimal? = null,
    var discount: BigDecimal? = null,
    var discountType: DiscountType? = null,
    var privilegeDiscount: BigDecimal = BigDecimal.ZERO,
    var parentUid: String? = null,
    var orderItemUUID: String? = null,
    var markType: MarkType? = null,
    var markCodeStatus: MarkCodeStatus? = null,
    var markCzResult: MarkCzResult? = null,
    var gtin: String? = null,
    var serial: String? = null,
    var nomenclatureFeatureList: @RawValue List<NomenclatureFeature>? = null,
    var actionId: Long? = null,
    var actionType: ActionType? = null,
    var actionValue: String? = null,
    var receiptId: Long? = null,
    var unit: String? = null,
    var type: LineType? = null
) : Parcelable {
    /** A marked position whose mark code has not been scanned yet. */
    fun needMarcCodeScan(): Boolean =
        markType != null && markType != MarkType.UNKNOWN && rawCode.isNullOrEmpty()

    /** Unit price after the discount, at scale 2. */
    val priceDiscounted: BigDecimal
        get() {
            val base = if (origPrice.signum() != 0) origPrice else price
            val discount = discount ?: BigDecimal.ZERO
            val discounted = when (discountType) {
                DiscountType.PERCENT -> base.multiply(
                    BigDecimal.ONE.subtract(discount.divide(BigDecimal(100), 5, RoundingMode.HALF_UP))
                )
                else -> if (discount.signum() != 0) base.subtract(discount) else price
            }
            return discounted.setScale(2, RoundingMode.HALF_UP)
        }

    /** The position's sum at its price: price times quantity, at scale 2. */
    val priceForAll: BigDecimal
        get() = price.multiply(quantity).setScale(2, RoundingMode.HALF_UP)

    /** The position's sum after discounts: unit price times quantity, at scale 2. */
    val priceForAllDiscounted: BigDecimal
        get() = priceDiscounted.multiply(quantity).setScale(2, RoundingMode.HALF_UP)

    /** The sum taken off the position by its discount. */
    val totalDiscount: BigDecimal
        get() {
            val base = if (origPrice.signum() != 0) origPrice else price
            return base.multiply(quantity).setScale(2, RoundingMode.HALF_UP).subtract(priceForAllDiscounted)
        }

    /** The position's sum: the total fixed on it, else the discounted sum. */
    val totalAmount: BigDecimal
        get() = total ?: priceForAllDiscounted

    /** The sum sent to the register. */
    val tempTotalAmount: BigDecimal
        get() = totalAmount

    /** The VAT held in the position's sum at its rate, at scale 2; null without VAT. */
    val totalVat: BigDecimal?
        get() = when (vat) {
            Vat.VAT_20, Vat.VAT_120 -> totalAmount.multiply(BigDecimal(20)).divide(BigDecimal(120), 2, RoundingMode.HALF_UP)
            Vat.VAT_10, Vat.VAT_110 -> totalAmount.multiply(BigDecimal(10)).divide(BigDecimal(110), 2, RoundingMode.HALF_UP)
            Vat.VAT_0 -> BigDecimal.ZERO.setScale(2)
            Vat.WITHOUT_VAT -> null
        }

    companion object {
        /**
         * The position as the server keeps it in a receipt. A good sold for a contractor becomes an
         * agent's position with the contractor as its supplier and [agentOperation] as the agent's
         * operation.
         */
        @JvmStatic
        fun convert(item: ReceiptItemDto, agentOperation: String): ReceiptItem {
            val price = item.price ?: BigDecimal.ZERO
            val quantity = item.quantity ?: BigDecimal.ONE
            return ReceiptItem(
                uid = item.uid,
                calculationMethod = item.calculationMethod?.let { CalculationMethod.valueOf(it.name) },
                paymentSubject = item.paymentSubject?.let { PaymentSubject.valueOf(it.name) },
                agentType = item.contractorActivityType?.let { AgentType.valueOf(it.name) },
                agent = item.contractorActivityType?.let {
                    Agent(phones = listOfNotNull(item.organizationPhone), operation = agentOperation)
                },
                shipper = item.contractorName?.let {
                    Shipper(it, item.contractorInn, listOfNotNull(item.contractorPhone))
                },
                unitCode = item.unitCode?.toInt(),
                code = item.dataMatrix,
                rawCode = item.dataMatrixRaw,
                markResult = item.markingResult,
                countryCode = item.countryCode,
                customsDeclaration = item.customsDeclaration,
                name = item.description,
                price = price,
                quantity = quantity,
                vat = Vat.fromValue(item.vatValue?.stripTrailingZeros()?.toPlainString()),
                total = item.total,
                nomenclatureId = item.nomenclatureId,
                discount = item.discount,
                discountType = item.discountType?.let { DiscountType.valueOf(it.name) },
                parentUid = item.parentUid,
                markType = item.markType?.let { MarkType.valueOf(it.name) },
                markCodeStatus = item.markCodeStatus?.let { MarkCodeStatus.valueOf(it.name) },
                gtin = item.gtin,
                serial = item.serial,
                receiptId = item.receiptId
            )
        }
    }

    /** The supplier of a position sold for someone else (tag 1224). */
    @Parcelize
    data class Shipper(
        val name: String? = null,
        val inn: String? = null,
        val phones: List<String>? = null
    ) : Parcelable
}
