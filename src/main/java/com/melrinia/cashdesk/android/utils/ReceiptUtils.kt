/*
 * Builds printable documents as ordered lists of rows: full fiscal receipts, receipts reduced to a
 * link QR code, failure slips for Valvotra orders, service report headers and order-number slips.
 * Each builder appends TextLine and BarcodeLine rows to a fresh list in print order and wraps the
 * list in a PrintDocument. Some builders are composed: buildValvotraDocument appends
 * createValvotraHeader, which in turn appends buildThanksFooter. Calls share no state, and only
 * buildReceiptDocument writes into its input, copying receipt text into fiscalInfo. Nullable text
 * fields usually become empty strings through orEmpty, and most optional fields add their rows
 * only when present.
 */
package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ReceiptUtils {
    /**
     * Returns the order identifiers and receipt type for a Valvotra slip, followed by the thanks
     * footer; buildValvotraDocument appends this list after its totals, so despite the name these
     * rows print near the end.
     */
    @JvmStatic
    fun createValvotraHeader(
        valvotraOrder: ValvotraOrderEntity,
        isRefund: Boolean
    ): ArrayList<TextLine> {
        val textLines = ArrayList<TextLine>()

        // A lone dash in the fourth slot is the separator row, the same one buildReceiptDocument
        // puts before each item.
        textLines.add(TextLine(null, null, null, TextPart("-")))

        // A TextLine holding an empty TextPart serves as a blank spacer row, a pattern used
        // throughout.
        textLines.add(TextLine(TextPart("")))

        textLines.add(TextLine(TextPart("Идентификатор заказа:", TextSize.MEDIUM)))
        // orEmpty prints an empty row for a null id instead of the text "null", so the block
        // always has the same number of rows.
        textLines.add(TextLine(TextPart(valvotraOrder.id.orEmpty(), TextSize.MEDIUM)))

        textLines.add(TextLine(TextPart("Идентификатор терминала (TID):", TextSize.MEDIUM)))
        textLines.add(TextLine(TextPart(valvotraOrder.terminalId.orEmpty(), TextSize.MEDIUM)))

        textLines.add(TextLine(TextPart("Идентификатор субпартнёра (MID):", TextSize.MEDIUM)))
        textLines.add(TextLine(TextPart(valvotraOrder.subPartnerLogin.orEmpty(), TextSize.MEDIUM)))

        // The label goes in the first slot and its value in the third; isRefund picks the wording,
        // matching the banner choice in buildValvotraDocument.
        textLines.add(
            TextLine(
                TextPart("Тип чека:", TextSize.MEDIUM),
                null,
                TextPart(
                    if (isRefund) "Возврат" else "Приход",
                    TextSize.MEDIUM
                )
            )
        )

        // The payment method is a fixed literal and is not read from the order.
        textLines.add(
            TextLine(
                TextPart("Способ оплаты:", TextSize.MEDIUM),
                null,
                TextPart("Подели", TextSize.MEDIUM)
            )
        )

        textLines.addAll(buildThanksFooter())

        return textLines
    }

    /**
     * Builds the slip printed for a Valvotra order: banner, title, order time, one block per item,
     * totals with a cash and card split, then the identifier block and footer from
     * createValvotraHeader.
     */
    @JvmStatic
    fun buildValvotraDocument(
        valvotraOrder: ValvotraOrderEntity,
        items: List<ReceiptItem>,
        isRefund: Boolean
    ): PrintDocument {
        val textLines = ArrayList<TextLine>()
        textLines.add(TextLine(TextPart("")))

        // The banner row is added on every call; isRefund only changes its text, refund not
        // completed versus payment failed.
        val paymentFailed = if (isRefund) "ВОЗВРАТ НЕ ВЫПОЛНЕН!" else "ОПЛАТА НЕ ПРОШЛА!"

        textLines.add(TextLine(null, TextPart(paymentFailed, TextSize.LARGE)))

        textLines.add(TextLine(TextPart("")))
        textLines.add(TextLine(null, TextPart("КАССОВЫЙ ЧЕК / ПОКУПКА", TextSize.LARGE)))

        // date is passed to Date(long), so it is read as epoch milliseconds.
        val timestamp = valvotraOrder.date
        // A fresh SimpleDateFormat per call means no instance is shared between threads, which
        // SimpleDateFormat does not tolerate. It uses the device's default locale and time zone.
        val formattedTime = SimpleDateFormat(
            "dd.MM.yyyy | HH:mm:ss",
            Locale.getDefault()
        ).format(Date(timestamp))

        textLines.add(
            TextLine(
                null,
                TextPart(
                    formattedTime,
                    TextSize.LARGE
                )
            )
        )

        // Each item prints a blank row, its name, a price-times-quantity row and a card share row.
        // An empty items list goes straight to the totals.
        for (item in items) {
            textLines.add(TextLine(TextPart("")))
            textLines.add(TextLine(TextPart(item.name.orEmpty())))

            val price = PriceFormat.formatPrice(item.price)
            val quantity = PriceFormat.formatQuantity(item.quantity)
            // The line total is the raw BigDecimal product before formatting, e.g. price 150.00
            // and quantity 2 give 300.00.
            val totalPrice = PriceFormat.formatPrice(
                item.price.multiply(item.quantity)
            )

            textLines.add(
                TextLine(
                    TextPart(
                        "$price x $quantity",
                        TextSize.LARGE
                    ),
                    null,
                    TextPart("=$totalPrice", TextSize.LARGE)
                )
            )

            // Every item gets the same card row at a fixed 100%, whatever the order's actual
            // payment split.
            textLines.add(
                TextLine(
                    TextPart("Картой", TextSize.MEDIUM),
                    null,
                    TextPart("100%", TextSize.MEDIUM)
                )
            )
        }

        textLines.add(TextLine(TextPart("")))
        // The total comes from valvotraOrder.amount and not from the sum of the item rows, so the
        // two can differ.
        textLines.add(
            TextLine(
                TextPart("ИТОГ", TextSize.LARGE, TextStyle.BOLD),
                null,
                TextPart(
                    "=${PriceFormat.formatPrice(valvotraOrder.amount)}",
                    TextSize.LARGE,
                    TextStyle.BOLD
                )
            )
        )

        // The cash amount is a literal "0,00" string and does not go through PriceFormat.
        textLines.add(
            TextLine(
                TextPart("Наличными", TextSize.MEDIUM),
                null,
                TextPart("0,00", TextSize.MEDIUM)
            )
        )

        textLines.add(
            TextLine(
                TextPart("Картой", TextSize.MEDIUM),
                null,
                TextPart(
                    PriceFormat.formatPrice(valvotraOrder.amount),
                    TextSize.MEDIUM
                )
            )
        )

        textLines.add(TextLine(TextPart("")))
        textLines.addAll(createValvotraHeader(valvotraOrder, isRefund))

        // The first two PrintDocument arguments stay null; buildReceiptDocument uses the first one
        // for ready receipt text.
        return PrintDocument(null, null, textLines)
    }

    /**
     * isShort only picks the title word; the remaining rows, the fixed name, the time and the
     * spacers, are the same for both variants.
     */
    @JvmStatic
    fun buildServiceReportHeader(isShort: Boolean): ArrayList<TextLine> {
        val textLines = ArrayList<TextLine>()
        val reportTitle = if (isShort) "КРАТКИЙ" else "ПОЛНЫЙ"

        textLines.add(
            TextLine(
                null,
                TextPart(
                    "$reportTitle ОТЧЁТ ПО СЕРВИСУ",
                    TextSize.LARGE
                )
            )
        )

        textLines.add(
            TextLine(
                null,
                TextPart("«ПОДЕЛИ»", TextSize.LARGE)
            )
        )

        textLines.add(TextLine(TextPart("")))

        // The time printed is the moment this method runs, not a time stored with any report data.
        val now = System.currentTimeMillis()
        val formattedTime = SimpleDateFormat(
            "dd.MM.yyyy | HH:mm:ss",
            Locale.getDefault()
        ).format(Date(now))
        textLines.add(
            TextLine(
                null,
                TextPart(formattedTime, TextSize.LARGE)
            )
        )

        // The trailing blank row separates this header from whatever rows follow it.
        textLines.add(TextLine(TextPart("")))
        return textLines
    }

    /**
     * Two blank rows, the centered thanks line, then one blank row; createValvotraHeader ends with
     * this block.
     */
    @JvmStatic
    fun buildThanksFooter(): ArrayList<TextLine> {
        val textLines = ArrayList<TextLine>()
        textLines.add(TextLine(TextPart("")))
        textLines.add(TextLine(TextPart("")))
        textLines.add(
            TextLine(
                null,
                TextPart("ЖДЁМ ВАС СНОВА!", TextSize.LARGE)
            )
        )
        textLines.add(TextLine(TextPart("")))
        return textLines
    }

    /**
     * Prints a fiscal receipt. If ready receipt text exists, it returns early with that text plus
     * a QR code. Otherwise it assembles rows from the receipt container and the organization.
     * These cover the header, items, payments, change, fiscal identifiers and a QR code chosen
     * from fiscalInfo or externalLink.
     */
    @JvmStatic
    fun buildReceiptDocument(
        receiptContainer: ReceiptContainerEntity,
        organization: OrganizationEntity
    ): PrintDocument {
        // A ready fiscal receipt exists: print it with only its QR code
        if (receiptContainer.fiscalizationInfo?.receipt?.isNotEmpty() == true) {
            // Line rather than TextLine because these lists mix TextLine and BarcodeLine rows. Here
            // the list holds only the QR code, and the receipt text, one full-width row per line,
            // goes in the PrintDocument header.
            val textLines = ArrayList<Line>()

            // This branch requires fiscalInfo to be non-null whenever receipt text is present; a
            // null fiscalInfo throws a NullPointerException here. The assignment writes into the
            // caller's entity, so the change outlives this call.
            receiptContainer.fiscalizationInfo!!.fiscalInfo!!.receipt =
                receiptContainer.fiscalizationInfo?.receipt

            // The URL is read only after the copy above, so fiscalInfo already holds the receipt
            // text when url() runs.
            val qrUrl = receiptContainer.fiscalizationInfo!!.fiscalInfo!!.url()
            textLines.add(BarcodeLine(qrUrl, BarcodeType.QR))

            return PrintDocument(
                receiptContainer.fiscalizationInfo!!.receipt!!.lines().map { TextLine(full = TextPart(it)) },
                null,
                textLines
            )
        }

        // Reached when fiscalizationInfo is null or its receipt text is null or empty.
        val textLines = ArrayList<Line>()
        textLines.add(TextLine(TextPart("")))
        textLines.add(TextLine(null, TextPart("Кассовый чек")))
        textLines.add(
            TextLine(
                null,
                TextPart(receiptContainer.receipt.type.description)
            )
        )
        textLines.add(TextLine(TextPart(organization.name.orEmpty())))
        textLines.add(TextLine(TextPart(organization.inn.orEmpty())))
        textLines.add(
            TextLine(
                TextPart("Номер документа:"),
                null,
                TextPart(receiptContainer.id.toString())
            )
        )

        // The address row is skipped when the organization has none; name and INN always print,
        // empty if null.
        if (organization.address != null) {
            textLines.add(
                TextLine(
                    TextPart("Адрес:"),
                    null,
                    TextPart(organization.address!!)
                )
            )
        }

        // ts is read as epoch milliseconds, and the date and time rows appear together or not at
        // all. Both use shared formatters from DateUtils.
        if (receiptContainer.fiscalizationInfo?.fiscalInfo?.ts != null) {
            val date = Date(
                receiptContainer.fiscalizationInfo!!.fiscalInfo!!.ts!!
            )

            textLines.add(
                TextLine(
                    TextPart("Дата:"),
                    null,
                    TextPart(DateUtils.dateMonthYearFormat.format(date))
                )
            )
            textLines.add(
                TextLine(
                    TextPart("Время:"),
                    null,
                    TextPart(DateUtils.dateTimeFormat.format(date))
                )
            )
        }

        // cashierFio goes into the row as it is, without orEmpty.
        textLines.add(
            TextLine(
                TextPart("Кассир:"),
                null,
                TextPart(receiptContainer.cashierFio)
            )
        )

        for (item in receiptContainer.receipt.items) {
            textLines.add(TextLine(null, null, null, TextPart("-")))
            textLines.add(TextLine(TextPart(item.name.orEmpty())))
            // Quantity and price are concatenated by their own toString, not PriceFormat. If they
            // print as 2 and 150.00, the row reads "2 * 150.00".
            textLines.add(
                TextLine(
                    null,
                    null,
                    TextPart(item.quantity.toString() + " * " + item.price)
                )
            )
            // The VAT description always prints; the formatted VAT amount below prints only when
            // totalVat is non-null.
            textLines.add(TextLine(TextPart(item.vat.description)))

            val totalVat = item.totalVat
            if (totalVat != null) {
                textLines.add(
                    TextLine(
                        null,
                        null,
                        TextPart(PriceFormat.formatPrice(totalVat))
                    )
                )
            }
        }

        textLines.add(TextLine(null, null, null, TextPart("-")))

        // With no typed payments, the rows come from paymentAmountsInfo, whose keys are printed
        // directly. If that is also null, no payment rows appear.
        if (receiptContainer.receipt.payments.isEmpty()) {
            val paymentAmountsInfo = receiptContainer.receipt.paymentAmountsInfo
            if (paymentAmountsInfo != null) {
                // Rows follow the map's own iteration order.
                for ((key, value) in paymentAmountsInfo.entries) {
                    textLines.add(
                        TextLine(
                            TextPart(key),
                            null,
                            TextPart(value.toString())
                        )
                    )
                }
            }
        } else {
            // Typed payments print the key's description and the amount's toString.
            for ((key, value) in receiptContainer.receipt.payments) {
                textLines.add(
                    TextLine(
                        TextPart(key.description),
                        null,
                        TextPart(value.toString())
                    )
                )
            }
        }

        textLines.add(
            TextLine(
                TextPart("Итог:"),
                null,
                TextPart(receiptContainer.receipt.total.toString())
            )
        )

        // The name and address checks are independent, so a client with only an address prints
        // just the address block.
        val client = receiptContainer.receipt.client
        if (client != null) {
            val clientName = client.name
            if (clientName != null) {
                textLines.add(TextLine(TextPart("Покупатель:")))
                textLines.add(TextLine(null, null, TextPart(clientName)))
            }
        }

        if (client != null) {
            val clientAddress = client.address
            if (clientAddress != null) {
                textLines.add(TextLine(TextPart("Эл. Адр. Покупателя:")))
                textLines.add(TextLine(null, null, TextPart(clientAddress)))
            }
        }

        // paidSum folds only the typed payments, starting from zero. For example, 300 and 200 give
        // 500. When the paymentAmountsInfo fallback was used, paidSum is zero.
        val paidSum = receiptContainer.receipt.payments.values
            .fold(BigDecimal.ZERO) { acc, value ->
                acc.add(value)
            }

        // A null total counts as zero here, and the constant 2 is passed through to
        // MathUtils.subtract as it stands.
        val delta = MathUtils.subtract(
            2,
            paidSum,
            receiptContainer.receipt.total ?: BigDecimal.ZERO
        )

        // The change row appears only for a strictly positive delta; zero or negative prints
        // nothing.
        if (delta > BigDecimal.ZERO) {
            textLines.add(
                TextLine(
                    TextPart("Сдача:"),
                    null,
                    TextPart(delta.toString())
                )
            )
        }

        // Shift, FN, FD and FP are each checked separately, so any subset of these rows may print.
        if (receiptContainer.fiscalizationInfo?.shiftNumber != null) {
            textLines.add(
                TextLine(
                    TextPart("Смена:"),
                    null,
                    TextPart(receiptContainer.fiscalizationInfo?.shiftNumber.toString())
                )
            )
        }

        if (receiptContainer.fiscalizationInfo?.fiscalInfo?.fn != null) {
            textLines.add(
                TextLine(
                    TextPart("ФН:"),
                    null,
                    TextPart(receiptContainer.fiscalizationInfo?.fiscalInfo?.fn.toString())
                )
            )
        }

        if (receiptContainer.fiscalizationInfo?.fiscalInfo?.fd != null) {
            textLines.add(
                TextLine(
                    TextPart("ФД:"),
                    null,
                    TextPart(receiptContainer.fiscalizationInfo?.fiscalInfo?.fd.toString())
                )
            )
        }

        if (receiptContainer.fiscalizationInfo?.fiscalInfo?.fp != null) {
            textLines.add(
                TextLine(
                    TextPart("ФП:"),
                    null,
                    TextPart(receiptContainer.fiscalizationInfo?.fiscalInfo?.fp.toString())
                )
            )
        }

        if (receiptContainer.receipt.taxSystem != null) {
            textLines.add(
                TextLine(
                    TextPart("СНО:"),
                    null,
                    TextPart(receiptContainer.receipt.taxSystem!!.description)
                )
            )
        }

        // These two rows print on every receipt, fiscalized or not.
        textLines.add(TextLine(null, TextPart("Сайт ФНС: www.nalog.ru")))
        textLines.add(
            TextLine(
                null,
                TextPart("Проверьте чек на сайте nalog.ru")
            )
        )

        // fiscalInfo's URL takes priority; externalLink is used only when fiscalInfo is null. With
        // neither, the receipt has no QR code.
        if (receiptContainer.fiscalizationInfo?.fiscalInfo != null) {
            val qrUrl = receiptContainer.fiscalizationInfo!!.fiscalInfo!!.url()
            textLines.add(BarcodeLine(qrUrl, BarcodeType.QR))
        } else if (receiptContainer.fiscalizationInfo?.externalLink != null) {
            val externalLink = receiptContainer.fiscalizationInfo!!.externalLink!!
            textLines.add(BarcodeLine(externalLink, BarcodeType.QR))
        }

        return PrintDocument(null, null, textLines)
    }

    /**
     * Builds the same header, cashier and item rows as buildReceiptDocument but leaves out VAT,
     * the paymentAmountsInfo fallback, client rows and fiscal identifiers. It ends with a caption
     * and a QR code of externalLink.
     */
    @JvmStatic
    fun buildReceiptLinkDocument(
        receiptContainer: ReceiptContainerEntity,
        organization: OrganizationEntity
    ): PrintDocument {
        val textLines = ArrayList<Line>()
        textLines.add(TextLine(TextPart("")))
        textLines.add(TextLine(null, TextPart("Кассовый чек")))
        textLines.add(
            TextLine(
                null,
                TextPart(receiptContainer.receipt.type.description)
            )
        )
        textLines.add(TextLine(TextPart(organization.name.orEmpty())))
        textLines.add(TextLine(TextPart(organization.inn.orEmpty())))
        textLines.add(
            TextLine(
                TextPart("Номер документа:"),
                null,
                TextPart(receiptContainer.id.toString())
            )
        )

        if (organization.address != null) {
            textLines.add(
                TextLine(
                    TextPart("Адрес:"),
                    null,
                    TextPart(organization.address!!)
                )
            )
        }

        if (receiptContainer.fiscalizationInfo?.fiscalInfo?.ts != null) {
            val date = Date(
                receiptContainer.fiscalizationInfo!!.fiscalInfo!!.ts!!
            )

            textLines.add(
                TextLine(
                    TextPart("Дата:"),
                    null,
                    TextPart(DateUtils.dateMonthYearFormat.format(date))
                )
            )
            textLines.add(
                TextLine(
                    TextPart("Время:"),
                    null,
                    TextPart(DateUtils.dateTimeFormat.format(date))
                )
            )
        }

        textLines.add(
            TextLine(
                TextPart("Кассир:"),
                null,
                TextPart(receiptContainer.cashierFio)
            )
        )

        for (item in receiptContainer.receipt.items) {
            textLines.add(TextLine(null, null, null, TextPart("-")))
            textLines.add(TextLine(TextPart(item.name.orEmpty())))
            textLines.add(
                TextLine(
                    null,
                    null,
                    TextPart(item.quantity.toString() + " * " + item.price)
                )
            )
        }

        textLines.add(TextLine(null, null, null, TextPart("-")))

        // There is no fallback to paymentAmountsInfo here; empty payments print no rows, and
        // paidSum below is zero.
        for ((key, value) in receiptContainer.receipt.payments) {
            textLines.add(
                TextLine(
                    TextPart(key.description),
                    null,
                    TextPart(value.toString())
                )
            )
        }

        textLines.add(TextLine(TextPart("")))
        textLines.add(
            TextLine(
                TextPart("Итог:"),
                null,
                TextPart(receiptContainer.receipt.total.toString())
            )
        )

        val paidSum = receiptContainer.receipt.payments.values
            .fold(BigDecimal.ZERO) { acc, value ->
                acc.add(value)
            }

        val delta = MathUtils.subtract(
            2,
            paidSum,
            receiptContainer.receipt.total ?: BigDecimal.ZERO
        )

        if (delta > BigDecimal.ZERO) {
            textLines.add(
                TextLine(
                    TextPart("Сдача:"),
                    null,
                    TextPart(delta.toString())
                )
            )
        }

        textLines.add(TextLine(TextPart("")))

        // The caption prints even when no link follows it.
        textLines.add(
            TextLine(null, TextPart("Ссылка на кассовый чек:"))
        )

        val externalLink = receiptContainer.fiscalizationInfo?.externalLink
        // isNullOrEmpty carries a contract that smart-casts externalLink to non-null String inside
        // the branch, so no !! is needed.
        if (!externalLink.isNullOrEmpty()) {
            textLines.add(BarcodeLine(externalLink, BarcodeType.QR))
        }

        return PrintDocument(null, null, textLines)
    }

    /**
     * Two centered rows: the label and the id in large text; the id is printed as given.
     */
    @JvmStatic
    fun buildOrderNumberDocument(id: String): PrintDocument {
        val textLines = ArrayList<TextLine>()
        textLines.add(
            TextLine(
                null,
                TextPart("Номер заказа:")
            )
        )
        textLines.add(
            TextLine(
                null,
                TextPart(id, TextSize.LARGE)
            )
        )

        return PrintDocument(null, null, textLines)
    }
}
