/*
 * Builds printable shift documents for a cash desk: a summary of totals by payment type for a
 * period, a shift-close report and a shift-open report. The summary gets its figures from
 * ReceiptSummarizer.calculateStatistics and lays them out with a TextBuilder at a set character
 * width. The close report sorts each receipt into one of six ReceiptStats accumulators by receipt
 * type. Each accumulator then appends its own lines to a shared TextLine list. Every receipt must
 * be accumulated before appendReportLines runs, because the lines read the counters as they stand
 * at that moment. The open report prints the same header lines as the close report, with no serial
 * number and no totals.
 */
package app.receipt.util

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

object ShiftReports {

    /**
     * Prints one labelled line per sale and refund total, split by payment method, for the given
     * session or, without one, for the current day. The receipts list is passed on to
     * calculateStatistics as given, null included. The printed date and time at the bottom are
     * taken when the document is built.
     */
    @JvmStatic
    fun buildShiftSummary(
        organization: OrganizationEntity,
        receipts: List<ReceiptContainerEntity>?,
        sessionEntity: ReceiptSessionEntity?,
        cashier: String?,
        charsInLine: Int?
    ): PrintDocument {
        // When no width is given, the builder falls back to 32 characters per line.
        val builder = TextBuilder(charsInLine ?: 32)

        val statistics = ReceiptSummarizer.calculateStatistics(receipts)

        builder.emptyLine(1)
        builder.center(organization.name)
        // The address line is left out when the address is null or empty, so no blank line is
        // printed in its place.
        if (!organization.address.isNullOrEmpty()) {
            builder.line(organization.address!!)
        }
        builder.lr("ИНН", organization.inn)
        builder.emptyLine(1)
        builder.center("ОТЧЕТ ПО ТИПАМ ОПЛАТ")
        builder.fill("-")

        builder.emptyLine(1)
        builder.line("ПЕРИОД:")
        // Without a session, the period runs from DateUtils.startOfTheDay (passed as epoch millis)
        // to DateUtils.endOfTheDay. The pattern keeps only day, month and year, so a session that
        // crosses midnight shows two different dates and no times.
        builder.center(
            "с ${
                SimpleDateFormat("dd/MM/yyyy")
                    .format(sessionEntity?.open ?: DateUtils.startOfTheDay.timeInMillis)
            } по ${
                SimpleDateFormat("dd/MM/yyyy")
                    .format(sessionEntity?.closed ?: DateUtils.endOfTheDay)
            }"
        )
        // The internal session number is printed only when a session object was supplied.
        sessionEntity?.let { builder.line("Внутренняя смена: " + it.internalSession) }

        builder.fill("-")
        builder.emptyLine(1)
        builder.center("ЧЕКИ")

        builder.emptyLine(1)
        // Each amount is prefixed with "  =" and sent as the right-hand part of lr, opposite its
        // label. The value is turned into text by plain string concatenation of whatever
        // statistics holds.
        builder.lr("ПРИХОД", "  =" + statistics.sellSum)
        builder.emptyLine(1)
        builder.lr("НАЛИЧНЫМИ", "  =" + statistics.sellCashAmountSum)
        builder.emptyLine(1)
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + statistics.sellCardAmountSum)
        builder.emptyLine(1)
        builder.lr("CУММА ПО СБП", "  =" + statistics.courierSbpSumSale)
        builder.emptyLine(1)
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + statistics.sellPrepaymentAmountSum)
        builder.emptyLine(1)
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + statistics.sellPostpaymentAmountSum)
        builder.emptyLine(1)
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + statistics.sellOtherAmountSum)
        builder.fill("-")
        // The refund section repeats the sale section's six payment rows in the same order, below
        // a dashed separator.
        builder.lr("ВОЗВРАТ ПРИХОДА", "  =" + statistics.sellRefundSum)
        builder.emptyLine(1)
        builder.lr("НАЛИЧНЫМИ", "  =" + statistics.sellRefundCashAmountSum)
        builder.emptyLine(1)
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + statistics.sellRefundCardAmountSum)
        builder.emptyLine(1)
        builder.lr("CУММА ПО СБП", "  =" + statistics.courierSbpSumRefund)
        builder.emptyLine(1)
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + statistics.sellRefundPrepaymentAmountSum)
        builder.emptyLine(1)
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + statistics.sellRefundPostpaymentAmountSum)
        builder.emptyLine(1)
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + statistics.sellRefundOtherAmountSum)

        builder.fill("-")
        // One Date instance feeds both formatters, so the printed date and time describe the same
        // moment.
        val currentDate = Date()
        builder.line("ДАТА: " +
                DateUtils.dateMonthYearFormat.format(currentDate) +
                " ВРЕМЯ: " +
                DateUtils.dateTimeFormat.format(currentDate)
        )
        // A null cashier is printed as the text "null", because a string template renders null
        // that way.
        builder.line("КАССИР: $cashier")
        return PrintDocument(builder.build())
    }

    /**
     * Tallies the receipts by type, then prints the header, the count of fiscal receipts, the
     * per-type sections, cash on hand and a closing mark. A null receipts list yields a report in
     * which all counts and sums are zero.
     */
    @JvmStatic
    fun buildCloseShiftReport(userForCashdesk: String,
                              organization: OrganizationEntity, sessionEntity: ReceiptSessionEntity,
                              receipts: List<ReceiptContainerEntity>?,
                              zn: String?): PrintDocument? {
        val saleStats = ReceiptStats(ReceiptType.SALE)
        val purchaseStats = ReceiptStats(ReceiptType.PURCHASE)
        val saleReturnStats = ReceiptStats(ReceiptType.SALE_RETURN)
        val purchaseReturnStats = ReceiptStats(ReceiptType.PURCHASE_RETURN)
        val payCashStats = ReceiptStats(ReceiptType.PAY_CASH)
        val entryCashStats = ReceiptStats(ReceiptType.ENTRY_CASH)
        for (receiptContainerEntity in receipts ?: emptyList<ReceiptContainerEntity>()) {
            // A correction receipt goes to the accumulator of its base type. ReceiptStats tells
            // the two apart by comparing the receipt's type with its own, and counts corrections
            // in correctionCount. Any other type is skipped and shows up nowhere in the report.
            when (receiptContainerEntity.receipt.type) {
                ReceiptType.SALE, ReceiptType.CORRECTION_SALE -> {
                    saleStats.accumulate(receiptContainerEntity.receipt)
                }
                ReceiptType.PURCHASE, ReceiptType.CORRECTION_PURCHASE -> {
                    purchaseStats.accumulate(receiptContainerEntity.receipt)
                }
                ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> {
                    saleReturnStats.accumulate(receiptContainerEntity.receipt)
                }
                ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> {
                    purchaseReturnStats.accumulate(receiptContainerEntity.receipt)
                }
                ReceiptType.PAY_CASH -> {
                    payCashStats.accumulate(receiptContainerEntity.receipt)
                }
                ReceiptType.ENTRY_CASH -> {
                    entryCashStats.accumulate(receiptContainerEntity.receipt)
                }
                else -> {
                    // do nothing
                }
            }
        }
        // A TextLine holding only a single space as its last argument is used as a blank spacer
        // line at the top of the report.
        val textLines = ArrayList<TextLine>()
        textLines.add(
            TextLine(
                null, null,
                null,
                TextPart(" ")
            )
        )
        textLines.add(
            TextLine(
                null,
                TextPart("Отчет о закрытии смены")
            )
        )
        textLines.add(
            TextLine(
                TextPart("ИНН:"),
                null, TextPart(organization.inn)
            )
        )
        // The address is printed twice: under "Адрес:" a null address becomes an empty string,
        // while under "Место расчетов:" it becomes a null TextPart.
        textLines.add(TextLine(TextPart("Адрес:"), null, TextPart(organization.address ?: "")))
        textLines.add(
            TextLine(
                TextPart("Место расчетов:"),
                null,
                organization.address?.let { TextPart(it) })
        )
        val nZ = zn
        // The serial number line is added only when zn is neither null nor empty.
        if (!nZ.isNullOrEmpty()) {
            textLines.add(TextLine(TextPart("ЗН:"), null, TextPart(nZ)))
        }
        // The date shown is the session's opening time, not the time of closing.
        textLines.add(
            TextLine(
                TextPart("Дата:"), null,
                TextPart(
                    ReceiptSummarizer.formatDateTime(sessionEntity.open)
                )
            )
        )
        textLines.add(TextLine(TextPart("Кассир:"), null, TextPart(userForCashdesk)))
        textLines.add(
            TextLine(
                TextPart("Смена:"),
                null,
                TextPart(sessionEntity.internalSession.toString())
            )
        )
        // The receipt total counts sales, sale returns, purchases and purchase returns together
        // with their corrections, but leaves out cash payouts and cash deposits. For example, 3
        // sales, 1 sale correction and 2 sale returns give 6.
        textLines.add(
            TextLine(
                TextPart("ВСЕГО ЧЕКОВ"), null, TextPart(
                    (saleStats.receiptCount + saleStats.correctionCount +
                            saleReturnStats.receiptCount + saleReturnStats.correctionCount +
                            purchaseStats.receiptCount + purchaseStats.correctionCount +
                            purchaseReturnStats.receiptCount + purchaseReturnStats.correctionCount).toString()
                )
            )
        )
        // Sections print in this order, which differs from the order in which the accumulators
        // were created: sale, sale return, purchase, purchase return, payout, deposit.
        saleStats.appendReportLines(textLines)
        saleReturnStats.appendReportLines(textLines)
        purchaseStats.appendReportLines(textLines)
        purchaseReturnStats.appendReportLines(textLines)
        payCashStats.appendReportLines(textLines)
        entryCashStats.appendReportLines(textLines)
        // Cash on hand equals sale cash plus deposit total plus purchase-return cash, minus
        // purchase cash, payout cash and sale-return cash. Deposits use total and payouts use
        // cashTotal. Example: 1000 + 500 + 0 − 200 − 300 − 100 = 900.
        textLines.add(
            TextLine(
                TextPart("НАЛИЧНОСТЬ"),
                null,
                TextPart(
                    saleStats.cashTotal
                        .add(entryCashStats.total)
                        .add(purchaseReturnStats.cashTotal)
                        .subtract(purchaseStats.cashTotal)
                        .subtract(payCashStats.cashTotal)
                        .subtract(saleReturnStats.cashTotal)
                        .toString()
                )
            )
        )
        textLines.add(TextLine(null, TextPart("СМЕНА ЗАКРЫТА")))
        // On the isShtrich build, four spacer lines are appended after the closing mark.
        if (BuildUtils.isShtrich) {
            textLines.add(TextLine(null, null, null, TextPart(" ")))
            textLines.add(TextLine(null, null, null, TextPart(" ")))
            textLines.add(TextLine(null, null, null, TextPart(" ")))
            textLines.add(TextLine(null, null, null, TextPart(" ")))
        }
        return if (!textLines.isEmpty()) {
            PrintDocument(null, null, textLines)
        } else null
    }

    /**
     * Builds the opening counterpart of the close report: title, INN, address, place of
     * settlement, opening time, cashier and session number. It takes no receipts, so it has no
     * totals and no serial number line.
     */
    @JvmStatic
    fun buildOpenShiftReport(userForCashdesk: String,
        organization: OrganizationEntity, sessionEntity: ReceiptSessionEntity
    ): PrintDocument? {
        val textLines = ArrayList<TextLine>()
        textLines.add(
            TextLine(
                null, null,
                null,
                TextPart(" ")
            )
        )
        textLines.add(
            TextLine(
                null,
                TextPart("Отчет об открытии смены")
            )
        )
        textLines.add(
            TextLine(
                TextPart("ИНН:"),
                null, TextPart(organization.inn)
            )
        )
        textLines.add(TextLine(TextPart("Адрес:"), null, TextPart(organization.address ?: "")))
        textLines.add(
            TextLine(
                TextPart("Место расчетов:"),
                null,
                organization.address?.let { TextPart(it) })
        )
        textLines.add(
            TextLine(
                TextPart("Дата:"), null,
                TextPart(
                    ReceiptSummarizer.formatDateTime(sessionEntity.open)
                )
            )
        )
        textLines.add(TextLine(TextPart("Кассир:"), null, TextPart(userForCashdesk)))
        textLines.add(
            TextLine(
                TextPart("Смена:"),
                null,
                TextPart(sessionEntity.internalSession.toString())
            )
        )
        // The same four trailing spacer lines as the close report are added on the isShtrich
        // build.
        if (BuildUtils.isShtrich) {
            textLines.add(TextLine(null, null, null, TextPart(" ")))
            textLines.add(TextLine(null, null, null, TextPart(" ")))
            textLines.add(TextLine(null, null, null, TextPart(" ")))
            textLines.add(TextLine(null, null, null, TextPart(" ")))
        }
        return if (!textLines.isEmpty()) {
            com.melrinia.cashdesk.android.core.beans.PrintDocument(null, null, textLines)
        } else null
    }


    /**
     * Running totals for one base receipt type. Plain receipts and correction receipts routed to
     * it are counted apart, but their money is summed into the same totals. Fields are mutable and
     * are never reset, so each report needs fresh instances.
     */
    class ReceiptStats(val receiptType: ReceiptType) {
        var receiptCount: Int = 0
        var correctionCount: Int = 0
        var cashTotal: BigDecimal = BigDecimal.ZERO
        var cardTotal: BigDecimal = BigDecimal.ZERO
        var otherTotal: BigDecimal = BigDecimal.ZERO
        var total: BigDecimal = BigDecimal.ZERO

        /**
         * Counts the receipt, then splits its payments into cash, card and other. Whatever the
         * payments exceed the receipt total by is taken back out of cash, as change. Example:
         * total 850 paid with CASH 1000 raises cashTotal by 1000, then lowers it by 150, for a net
         * 850. An overpayment by card is still deducted from cash. If payments fall short, for
         * instance total 500 with CARD 300, cash rises by the missing 200.
         */
        fun accumulate(receipt: Receipt) {
            // A receipt whose type differs from this accumulator's type is counted as a
            // correction. This relies on the caller routing only the base type and its correction
            // type here.
            if (receipt.type == this.receiptType) {
                this.receiptCount++
            } else {
                this.correctionCount++
            }
            var receiptTotal = BigDecimal.ZERO
            // Payments are read as key and value pairs. Each value is added to the receipt's
            // payment sum as well as to the bucket for its method.
            for ((key, value) in receipt.payments) {
                receiptTotal = receiptTotal.add(value)
                if (key === PaymentType.CASH) {
                    this.cashTotal = this.cashTotal.add(value)
                } else if (key === PaymentType.CARD) {
                    this.cardTotal = this.cardTotal.add(value)
                } else {
                    this.otherTotal = this.otherTotal.add(value)
                }
            }
            // This runs after the loop, so the change is taken out only once per receipt, based on
            // the full payment sum.
            this.cashTotal = this.cashTotal.subtract(receiptTotal.subtract(receipt.total))
            // total follows the receipt's stated total, not the sum of its payments, so it can
            // differ from cash plus card plus other.
            this.total = this.total.add(receipt.total)
        }

        /**
         * Appends this type's lines to the shared list. For the four fiscal types, the plain and
         * correction counts always print, and the four sums print only once at least one receipt
         * was accumulated. Deposits and payouts always print a single total line, even at zero.
         * Any other receiptType appends nothing.
         */
        fun appendReportLines(textLines: ArrayList<TextLine>) {
            when (this.receiptType) {
                ReceiptType.SALE ->
                {
                    textLines.add(
                        TextLine(
                            TextPart("КОЛ. ЧЕКОВ ПРИХ."), null,
                            TextPart(this.receiptCount.toString())
                        )
                    )
                    textLines.add(
                        TextLine(
                            TextPart("ЧЕКОВ КОРРЕКЦИИ ПРИХ."), null,
                            TextPart(this.correctionCount.toString())
                        )
                    )
                    // With no receipts of this type, the sum lines are left out, which keeps the
                    // section short.
                    if (this.receiptCount > 0 || this.correctionCount > 0) {
                        textLines.add(
                            com.melrinia.cashdesk.android.core.beans.TextLine(
                                TextPart("СУММА ПРИХ. ВСЕГО"), null,
                                TextPart(this.total.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ПРИХ. НАЛИЧН."), null,
                                TextPart(this.cashTotal.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ПРИХ. БЕЗНАЛИЧН."), null,
                                TextPart(this.cardTotal.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ИНОЙ ОПЛАТЫ"), null,
                                TextPart(this.otherTotal.toString())
                            )
                        )
                    }
                }
                // The sale return section has the same layout as the sale section, with return
                // labels.
                ReceiptType.SALE_RETURN -> {
                    textLines.add(
                        TextLine(
                            TextPart("КОЛ. ЧЕКОВ ВОЗВР. ПРИХ."), null,
                            TextPart(this.receiptCount.toString())
                        )
                    )
                    textLines.add(
                        TextLine(
                            TextPart("ЧЕКОВ КОРРЕКЦИИ ВОЗВР. ПРИХ."), null,
                            TextPart(this.correctionCount.toString())
                        )
                    )
                    if (this.receiptCount > 0 || this.correctionCount > 0) {
                        textLines.add(
                            com.melrinia.cashdesk.android.core.beans.TextLine(
                                TextPart("СУММА ВОЗВР. ПРИХ. ВСЕГО"), null,
                                TextPart(this.total.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ВОЗВР. ПРИХ. НАЛИЧН."), null,
                                TextPart(this.cashTotal.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ВОЗВР. ПРИХ. БЕЗНАЛИЧН."), null,
                                TextPart(this.cardTotal.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ВОЗВР. ПРИХ ОПЛАТЫ"), null,
                                TextPart(this.otherTotal.toString())
                            )
                        )
                    }
                }
                // The purchase section has the same layout, with expense labels.
                ReceiptType.PURCHASE -> {
                    textLines.add(
                        TextLine(
                            TextPart("КОЛ. ЧЕКОВ РАСХ."), null,
                            TextPart(this.receiptCount.toString())
                        )
                    )
                    textLines.add(
                        TextLine(
                            TextPart("ЧЕКОВ КОРРЕКЦИИ РАСХ."), null,
                            TextPart(this.correctionCount.toString())
                        )
                    )
                    if (this.receiptCount > 0 || this.correctionCount > 0) {
                        textLines.add(
                            TextLine(
                                TextPart("СУММА РАСХ. ВСЕГО"), null,
                                TextPart(this.total.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА РАСХ. НАЛИЧН."), null,
                                TextPart(this.cashTotal.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА РАСХ. БЕЗНАЛИЧН."), null,
                                TextPart(this.cardTotal.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ИНОЙ ОПЛАТЫ"), null,
                                TextPart(this.otherTotal.toString())
                            )
                        )
                    }
                }
                // The purchase return section has the same layout, with its own labels.
                ReceiptType.PURCHASE_RETURN -> {
                    textLines.add(
                        TextLine(
                            TextPart("КОЛ. ЧЕКОВ ВОЗВР. РАСХ."), null,
                            TextPart(this.receiptCount.toString())
                        )
                    )
                    textLines.add(
                        TextLine(
                            TextPart("ЧЕКОВ КОРРЕКЦИИ ВОЗВР. РАСХ."), null,
                            TextPart(this.correctionCount.toString())
                        )
                    )
                    if (this.receiptCount > 0 || this.correctionCount > 0) {
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ЧЕКОВ ВОЗВР. ВСЕГО"), null,
                                TextPart(this.total.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ЧЕКОВ ВОЗВР. НАЛИЧН."), null,
                                TextPart(this.cashTotal.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ЧЕКОВ ВОЗВР. БЕЗНАЛИЧН."), null,
                                TextPart(this.cardTotal.toString())
                            )
                        )
                        textLines.add(
                            TextLine(
                                TextPart("СУММА ИНОЙ ОПЛАТЫ"), null,
                                TextPart(this.otherTotal.toString())
                            )
                        )
                    }
                }
                // The deposit line shows the total regardless of how many deposits were counted.
                ReceiptType.ENTRY_CASH ->
                    textLines.add(
                        TextLine(
                            TextPart("ВНЕСЕНИЕ"),
                            null,
                            TextPart(this.total.toString())
                        )
                    )
                // The payout line shows total here, while the cash-on-hand figure subtracts
                // cashTotal for payouts, and the two differ once payments exceed the receipt
                // total.
                ReceiptType.PAY_CASH ->
                    textLines.add(
                        TextLine(
                            TextPart("ВЫПЛАТА"),
                            null,
                            TextPart(this.total.toString())
                        )
                    )
                else -> {}
            }
        }
    }

}
