package com.melrinia.cashdesk.android.services.shtrih

import app.cashdesk.io.ShtrihReceipt
import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.MarkCheckInfo
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.PacketData
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.TagParser
import java.io.ByteArrayInputStream
import java.math.BigDecimal
import java.util.EnumMap

/** Conversions between the Shtrih protocol's values and the app's receipts and mark checks. */
object ShtrihUtils {

    /** The work mode bits of the registration (tag 1001 and the following flags). */
    fun workMode(registration: ShtrihBackgroundService.Registration): Long = registration.workMode.toLong()

    /** The reasons for a re-registration as a bit mask (reason n sets bit n - 1). */
    fun reasonsCode(reasons: List<Int>): Long =
        reasons.fold(0L) { mask, reason -> mask or (1L shl (reason - 1)) }

    /**
     * Reads a mark check request: planned status, processing mode, code length, TLV length, the
     * code, then TLV (measure unit 2108, quantity 1023).
     */
    fun readMarkRequest(params: PacketData): MarkCheckInfo {
        val input = ByteArrayInputStream(params.getBytes("Данные проверки"))
        val plannedStatus = input.read()
        val mode = input.read()
        val codeLength = input.read()
        val tlvLength = input.read()
        val code = ByteArray(codeLength).also { input.read(it, 0, codeLength) }
        val tlv = ByteArray(maxOf(tlvLength, 0)).also { input.read(it, 0, it.size) }
        val tags = TagParser.parse(tlv)
        val unit = tags.tags[2108L]?.firstOrNull()?.toInt()
        val quantity = tags.getTagValue(1023L)?.toBigDecimalOrNull()
        return MarkCheckInfo(null, plannedStatus, mode, code, String(code, Charsets.US_ASCII), listOf(code), tlv,
            unit, quantity, unit != null && unit != 0)
    }

    fun toMarkCheckInfo(info: MarkCheckInfo): ShtrihMarkCheckInfo =
        ShtrihMarkCheckInfo(info.kmBytes, info.plannedStatus, info.quantity, info.measureUnit, info.reqResult)

    /** The check result kept on a receipt line. */
    fun toMarkInfo(info: ShtrihMarkCheckInfo): ShtrihMarkCheckInfo = info.copy()

    /**
     * Tag 2106 of a check: bit 0 checked by the fiscal drive, bit 1 valid there, bit 2 checked
     * online, bit 3 valid online.
     */
    fun checkResultByte(status: Int): Int = when (MarkCodeStatus.fromCode(status)) {
        MarkCodeStatus.VALID -> 0b1111
        MarkCodeStatus.INVALID -> 0b0101
        MarkCodeStatus.NOT_VERIFIED -> 0b0011
        else -> 0
    }

    /** The Shtrih tax rate numbers 1-6 (table 6). */
    fun vat(tax: Long): Vat = when (tax) {
        1L -> Vat.VAT_20
        2L -> Vat.VAT_10
        3L -> Vat.VAT_0
        5L -> Vat.VAT_120
        6L -> Vat.VAT_110
        else -> Vat.WITHOUT_VAT
    }

    /** The host's receipt as the app's receipt, for [cashierName] when the host gave none. */
    fun toReceipt(source: ShtrihReceipt, cashierName: String?): Receipt {
        val payments: MutableMap<PaymentType, BigDecimal> = EnumMap(PaymentType::class.java)
        for ((kind, sum) in source.payments) {
            if (sum.signum() <= 0) continue
            val type = when (kind) {
                "Наличными" -> PaymentType.CASH
                "Безналичными" -> PaymentType.CARD
                "Предоплата" -> PaymentType.PREPAY
                "Постоплата" -> PaymentType.POSTPAY
                else -> PaymentType.OTHER
            }
            payments[type] = payments[type]?.add(sum) ?: sum
        }
        val items = source.items.map { item ->
            ReceiptItem(
                calculationMethod = CalculationMethod.fromCode(item.department.toInt()),
                paymentSubject = PaymentSubject.fromCode(item.type.toInt()),
                name = item.name,
                price = item.price,
                quantity = item.quantity,
                vat = vat(item.tax),
                total = item.total,
                rawCode = item.markInfo?.let { String(it.kmRaw, Charsets.US_ASCII) },
                markCodeStatus = item.markInfo?.reqResult?.let { MarkCodeStatus.fromCode(it) }
            )
        }
        val total = source.total
        val paid = payments.values.fold(BigDecimal.ZERO, BigDecimal::add)
        return Receipt(
            type = when (source.operationType) {
                2L -> ReceiptType.SALE_RETURN
                3L -> ReceiptType.PURCHASE
                4L -> ReceiptType.PURCHASE_RETURN
                else -> ReceiptType.SALE
            },
            taxSystem = TaxSystem.fromCode(source.taxSystem.toInt()),
            cashier = Cashier(source.cashierName ?: cashierName, source.cashierInn),
            items = items,
            total = total,
            payments = payments,
            change = paid.subtract(total).max(BigDecimal.ZERO)
        )
    }
}
