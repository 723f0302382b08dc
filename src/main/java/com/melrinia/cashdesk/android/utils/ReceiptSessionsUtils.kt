/*
 * Builds three printable documents for a cash-desk shift: a report of sums by payment type, a
 * shift-closing report and a shift-opening report. The closing report sends each receipt to one
 * PaymentStats accumulator per receipt type, with correction receipts joining their base type. It
 * then asks each accumulator to append its lines in a fixed order and works out a cash balance
 * from their sums. The session report takes its figures from PlainUtils.calculateStatistics and
 * lays them out with a TextBuilder, while the other two build TextLine lists directly and wrap
 * them in a PrintDocument.
 */
package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

object ReceiptSessionsUtils {
    /**
     * Mutable accumulator for one report section, created fresh on each closing report. Any
     * receipt passed to addReceipt whose type differs from receiptType counts as a correction, so
     * the caller decides which types share an instance.
     */
    class PaymentStats(val receiptType: ReceiptType) {
        /**
         * receiptCount counts receipts of exactly receiptType, and correctionCount counts every
         * other receipt added here.
         */
        var receiptCount = 0
        var correctionCount = 0
        /**
         * Cash is held net of change, so it can be lower than the sum of the cash payment entries.
         */
        var cash: BigDecimal = BigDecimal.ZERO
        var card: BigDecimal = BigDecimal.ZERO
        var other: BigDecimal = BigDecimal.ZERO
        /**
         * Sum of receipt.total values, not of payments, so it leaves out any amount paid beyond
         * the total.
         */
        var total: BigDecimal = BigDecimal.ZERO

        /**
         * Updates one counter, then adds each payment entry to its per-type sum and the receipt
         * total to total; calling it twice for the same receipt counts it twice.
         */
        fun addReceipt(receipt: Receipt) {
            if (receipt.type == receiptType) {
                receiptCount++
            } else {
                correctionCount++
            }

            // Running sum of every payment entry of any type, used only to find how far payments
            // exceed the receipt total.
            var totalAmount = BigDecimal.ZERO
            for (entry in receipt.payments.entries) {
                totalAmount = totalAmount.add(entry.value)
                // CASH and CARD each have their own sum, and every other PaymentType is added to
                // other.
                if (entry.key == PaymentType.CASH) {
                    cash = cash.add(entry.value)
                } else if (entry.key == PaymentType.CARD) {
                    card = card.add(entry.value)
                } else {
                    other = other.add(entry.value)
                }
            }

            // Anything paid beyond the receipt total is change given back in cash
            val overpayment = totalAmount.subtract(receipt.total)
            // Example: CASH 500 and CARD 200 against a total of 650 give an overpayment of 50, so
            // cash grows by 450, card by 200 and total by 650.
            cash = cash.subtract(overpayment)
            total = total.add(receipt.total)
        }

        /**
         * Appends this section's labelled lines to the shared list and reads only the fields, so
         * addReceipt calls must come first; types without a branch append nothing.
         */
        fun appendReportLines(lines: ArrayList<TextLine?>) {
            when (receiptType) {
                ReceiptType.SALE -> {
                    lines.add(TextLine(left = TextPart("КОЛ. ЧЕКОВ ПРИХ."), right = TextPart(receiptCount.toString())))
                    lines.add(TextLine(left = TextPart("ЧЕКОВ КОРРЕКЦИИ ПРИХ."), right = TextPart(correctionCount.toString())))
                    // With no receipts and no corrections the four amount lines are left out, so
                    // an empty section prints only its two count lines.
                    if (receiptCount > 0 || correctionCount > 0) {
                        lines.add(TextLine(left = TextPart("СУММА ПРИХ. ВСЕГО"), right = TextPart(total.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ПРИХ. НАЛИЧН."), right = TextPart(cash.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ПРИХ. БЕЗНАЛИЧН."), right = TextPart(card.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ИНОЙ ОПЛАТЫ"), right = TextPart(other.toString())))
                    }
                }

                ReceiptType.SALE_RETURN -> {
                    lines.add(TextLine(left = TextPart("КОЛ. ЧЕКОВ ВОЗВР. ПРИХ."), right = TextPart(receiptCount.toString())))
                    lines.add(TextLine(left = TextPart("ЧЕКОВ КОРРЕКЦИИ ВОЗВР. ПРИХ."), right = TextPart(correctionCount.toString())))
                    if (receiptCount > 0 || correctionCount > 0) {
                        lines.add(TextLine(left = TextPart("СУММА ВОЗВР. ПРИХ. ВСЕГО"), right = TextPart(total.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ВОЗВР. ПРИХ. НАЛИЧН."), right = TextPart(cash.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ВОЗВР. ПРИХ. БЕЗНАЛИЧН."), right = TextPart(card.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ВОЗВР. ПРИХ ОПЛАТЫ"), right = TextPart(other.toString())))
                    }
                }

                ReceiptType.PURCHASE -> {
                    lines.add(TextLine(left = TextPart("КОЛ. ЧЕКОВ РАСХ."), right = TextPart(receiptCount.toString())))
                    lines.add(TextLine(left = TextPart("ЧЕКОВ КОРРЕКЦИИ РАСХ."), right = TextPart(correctionCount.toString())))
                    if (receiptCount > 0 || correctionCount > 0) {
                        lines.add(TextLine(left = TextPart("СУММА РАСХ. ВСЕГО"), right = TextPart(total.toString())))
                        lines.add(TextLine(left = TextPart("СУММА РАСХ. НАЛИЧН."), right = TextPart(cash.toString())))
                        lines.add(TextLine(left = TextPart("СУММА РАСХ. БЕЗНАЛИЧН."), right = TextPart(card.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ИНОЙ ОПЛАТЫ"), right = TextPart(other.toString())))
                    }
                }

                ReceiptType.PURCHASE_RETURN -> {
                    lines.add(TextLine(left = TextPart("КОЛ. ЧЕКОВ ВОЗВР. РАСХ."), right = TextPart(receiptCount.toString())))
                    lines.add(TextLine(left = TextPart("ЧЕКОВ КОРРЕКЦИИ ВОЗВР. РАСХ."), right = TextPart(correctionCount.toString())))
                    if (receiptCount > 0 || correctionCount > 0) {
                        lines.add(TextLine(left = TextPart("СУММА ЧЕКОВ ВОЗВР. ВСЕГО"), right = TextPart(total.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ЧЕКОВ ВОЗВР. НАЛИЧН."), right = TextPart(cash.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ЧЕКОВ ВОЗВР. БЕЗНАЛИЧН."), right = TextPart(card.toString())))
                        lines.add(TextLine(left = TextPart("СУММА ИНОЙ ОПЛАТЫ"), right = TextPart(other.toString())))
                    }
                }

                // Cash-in and cash-out sections print only total; their counters and per-type sums
                // do not appear.
                ReceiptType.ENTRY_CASH -> {
                    lines.add(TextLine(left = TextPart("ВНЕСЕНИЕ"), right = TextPart(total.toString())))
                }

                ReceiptType.PAY_CASH -> {
                    lines.add(TextLine(left = TextPart("ВЫПЛАТА"), right = TextPart(total.toString())))
                }

                else -> {}
            }
        }
    }

    /**
     * Builds the payment-type report from precomputed statistics, with a header, the reporting
     * period, a sale block, a sale-return block and a footer stamped with the current date and
     * time.
     */
    @JvmStatic
    fun buildSessionReport(
        organization: OrganizationEntity,
        receiptsList: List<ReceiptContainerEntity?>?,
        session: ReceiptSessionEntity?,
        cashierName: String?,
        lineLength: Int?,
    ): PrintDocument {
        // Falls back to a 32-column layout when no line length is given.
        val builder = TextBuilder(lineLength ?: 32)
        // Null entries are dropped before the statistics are computed, and a null list is passed
        // on as null.
        val sessionStats = PlainUtils.calculateStatistics(receiptsList?.filterNotNull())

        builder.emptyLine(1)
        builder.center(organization.name)
        // The address line is printed only when the address is neither null nor empty.
        if (!organization.address.isNullOrEmpty()) {
            builder.line(organization.address!!)
        }
        builder.lr("ИНН", organization.inn)
        builder.emptyLine(1)
        builder.center("ОТЧЕТ ПО ТИПАМ ОПЛАТ")
        builder.fill("-")
        builder.emptyLine(1)
        builder.line("ПЕРИОД:")
        // Without a session the period runs from the start to the end of the current day; with
        // one, missing open or close times also fall back to those bounds.
        builder.center(
            "с " + SimpleDateFormat("dd/MM/yyyy").format(
                session?.open ?: DateUtils.getStartOfTheDay().timeInMillis
            )
                    + " по " + SimpleDateFormat("dd/MM/yyyy").format(
                session?.closed ?: DateUtils.getEndOfTheDay()
            )
        )
        // The internal session number line is printed only when a session is given.
        session?.let {
            builder.line("Внутренняя смена: ${session.internalSession}")
        }
        builder.fill("-")
        builder.emptyLine(1)
        builder.center("ЧЕКИ")
        builder.emptyLine(1)

        // Each figure is printed after a "  =" prefix, and the sale block and the sale-return
        // block each end with a dashed fill line.
        builder.lr("ПРИХОД", "  =" + sessionStats.sellSum)
        builder.lr("НАЛИЧНЫМИ", "  =" + sessionStats.sellCashAmountSum)
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + sessionStats.sellCardAmountSum)
        builder.lr("CУММА ПО СБП", "  =" + sessionStats.courierSbpSumSale)
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + sessionStats.sellPrepaymentAmountSum)
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + sessionStats.sellPostpaymentAmountSum)
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + sessionStats.sellOtherAmountSum)
        builder.fill("-")

        builder.lr("ВОЗВРАТ ПРИХОДА", "  =" + sessionStats.sellRefundSum)
        builder.lr("НАЛИЧНЫМИ", "  =" + sessionStats.sellRefundCashAmountSum)
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + sessionStats.sellRefundCardAmountSum)
        builder.lr("CУММА ПО СБП", "  =" + sessionStats.courierSbpSumRefund)
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + sessionStats.sellRefundPrepaymentAmountSum)
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + sessionStats.sellRefundPostpaymentAmountSum)
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + sessionStats.sellRefundOtherAmountSum)
        builder.fill("-")

        // A single Date feeds both the date and the time fields, so the two always describe the
        // same moment.
        val now = Date()
        builder.line("ДАТА: ${DateUtils.dateMonthYearFormat.format(now)} ВРЕМЯ: ${DateUtils.dateTimeFormat.format(now)}")
        builder.line("КАССИР: $cashierName")

        return PrintDocument(builder.build())
    }

    /**
     * Builds the shift-closing report by sorting the receipts into six accumulators, printing a
     * header, a total receipt count, one section per accumulator and a final cash balance.
     */
    @JvmStatic
    fun buildShiftClosingDocument(
        userForCashdesk: String,
        organization: OrganizationEntity,
        receiptSessionEntity: ReceiptSessionEntity,
        receipts: List<ReceiptContainerEntity>?,
    ): PrintDocument? {
        // Each accumulator's receiptType decides which count a receipt reaches: matching types go
        // to receiptCount, and the correction types routed to it go to correctionCount.
        val saleStats = PaymentStats(ReceiptType.SALE)
        val purchaseStats = PaymentStats(ReceiptType.PURCHASE)
        val saleReturnStats = PaymentStats(ReceiptType.SALE_RETURN)
        val purchaseReturnStats = PaymentStats(ReceiptType.PURCHASE_RETURN)
        val payoutStats = PaymentStats(ReceiptType.PAY_CASH)
        val entryStats = PaymentStats(ReceiptType.ENTRY_CASH)

        val lines = ArrayList<TextLine?>()

        // receipts must not be null, because the !! operator throws NullPointerException on a null
        // list.
        for (entity in receipts!!) {
            // Receipt types not listed here are skipped and appear in no count or sum.
            when (entity.receipt.type) {
                ReceiptType.SALE, ReceiptType.CORRECTION_SALE -> saleStats.addReceipt(entity.receipt)
                ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> saleReturnStats.addReceipt(entity.receipt)
                ReceiptType.PURCHASE, ReceiptType.CORRECTION_PURCHASE -> purchaseStats.addReceipt(entity.receipt)
                ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> purchaseReturnStats.addReceipt(entity.receipt)
                ReceiptType.PAY_CASH -> payoutStats.addReceipt(entity.receipt)
                ReceiptType.ENTRY_CASH -> entryStats.addReceipt(entity.receipt)
                else -> {}
            }
        }

        lines.add(TextLine(full = TextPart(" ")))
        lines.add(TextLine(center = TextPart("Отчет о закрытии смены")))
        // A null INN or address prints as an empty right part, and the address fills both the
        // address line and the place-of-settlement line.
        lines.add(TextLine(left = TextPart("ИНН:"), right = TextPart(organization.inn ?: "")))
        lines.add(TextLine(left = TextPart("Адрес:"), right = TextPart(organization.address ?: "")))
        lines.add(TextLine(left = TextPart("Место расчетов:"), right = TextPart(organization.address ?: "")))
        lines.add(TextLine(left = TextPart("Дата:"), right = TextPart(PlainUtils.formatDateTime(receiptSessionEntity.open))))
        lines.add(TextLine(left = TextPart("Кассир:"), right = TextPart(userForCashdesk)))
        lines.add(TextLine(left = TextPart("Смена:"), right = TextPart(receiptSessionEntity.internalSession.toString())))
        // The overall count adds receipts and corrections from the four sale and purchase
        // accumulators only; cash-in and cash-out receipts are not included.
        lines.add(
            TextLine(
                left = TextPart("ВСЕГО ЧЕКОВ"),
                right = TextPart(
                    (
                            saleStats.receiptCount + saleStats.correctionCount +
                                    saleReturnStats.receiptCount + saleReturnStats.correctionCount +
                                    purchaseStats.receiptCount + purchaseStats.correctionCount +
                                    purchaseReturnStats.receiptCount + purchaseReturnStats.correctionCount
                            ).toString()
                )
            )
        )

        // This call order fixes the printed order of sections: sale, sale return, purchase,
        // purchase return, cash-out, cash-in.
        saleStats.appendReportLines(lines)
        saleReturnStats.appendReportLines(lines)
        purchaseStats.appendReportLines(lines)
        purchaseReturnStats.appendReportLines(lines)
        payoutStats.appendReportLines(lines)
        entryStats.appendReportLines(lines)

        // Example: sale cash 1000 plus cash-in total 500 plus purchase-return cash 100, minus
        // purchase cash 300, cash-out cash 200 and sale-return cash 50, gives 1050. Cash-in uses
        // its total, while every other term uses the net cash sum.
        lines.add(
            TextLine(
                left = TextPart("НАЛИЧНОСТЬ"),
                right = TextPart(
                    saleStats.cash.add(entryStats.total)
                        .add(purchaseReturnStats.cash)
                        .subtract(purchaseStats.cash)
                        .subtract(payoutStats.cash)
                        .subtract(saleReturnStats.cash)
                        .toString()
                )
            )
        )
        lines.add(TextLine(center = TextPart("СМЕНА ЗАКРЫТА")))

        // When BuildUtils.isShtrich() is true, four blank full-width lines are added after the
        // closing line.
        if (BuildUtils.isShtrich()) {
            lines.add(TextLine(full = TextPart(" ")))
            lines.add(TextLine(full = TextPart(" ")))
            lines.add(TextLine(full = TextPart(" ")))
            lines.add(TextLine(full = TextPart(" ")))
        }

        return if (lines.isEmpty()) {
            null
        } else {
            // filterNotNull turns the nullable-element list into the list of non-null lines that
            // PrintDocument receives.
            PrintDocument(lines = lines.filterNotNull())
        }
    }

    /**
     * Builds the shift-opening report from the same header lines as the closing report, ending at
     * the shift number, with no receipt statistics.
     */
    @JvmStatic
    fun buildShiftOpeningDocument(
        userForCashdesk: String,
        organization: OrganizationEntity,
        receiptSessionEntity: ReceiptSessionEntity,
    ): PrintDocument? {
        val lines = ArrayList<TextLine?>()
        lines.add(TextLine(full = TextPart(" ")))
        lines.add(TextLine(center = TextPart("Отчет об открытии смены")))
        lines.add(TextLine(left = TextPart("ИНН:"), right = TextPart(organization.inn ?: "")))
        lines.add(TextLine(left = TextPart("Адрес:"), right = TextPart(organization.address ?: "")))
        lines.add(TextLine(left = TextPart("Место расчетов:"), right = TextPart(organization.address ?: "")))
        // The printed date is the session's open time, formatted by PlainUtils.formatDateTime.
        lines.add(TextLine(left = TextPart("Дата:"), right = TextPart(PlainUtils.formatDateTime(receiptSessionEntity.open))))
        lines.add(TextLine(left = TextPart("Кассир:"), right = TextPart(userForCashdesk)))
        lines.add(TextLine(left = TextPart("Смена:"), right = TextPart(receiptSessionEntity.internalSession.toString())))

        if (BuildUtils.isShtrich()) {
            lines.add(TextLine(full = TextPart(" ")))
            lines.add(TextLine(full = TextPart(" ")))
            lines.add(TextLine(full = TextPart(" ")))
            lines.add(TextLine(full = TextPart(" ")))
        }

        return if (lines.isEmpty()) {
            null
        } else {
            PrintDocument(lines = lines.filterNotNull())
        }
    }
}
