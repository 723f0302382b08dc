/*
 * Builds three fixed-width text reports for the date range held in viewData: goods sold per day,
 * cash entries and payouts per day, and a table of cash-register operations. Each suspend
 * generator first loads receipts from receiptsRepository, passing a time range,
 * ReceiptStatus.CLOSED and userContext.requiredToId(). It then formats the text to the requested
 * character width and posts the result once to reportText wrapped in an Event. The date-picker
 * handlers write the range into viewData, and every generator reads it from there.
 * generateKktOperationsReport may also move viewData.dateTo, so reports run afterwards see the
 * changed end date.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TreeMap
import javax.inject.Inject

/**
 * Receipts come only from the injected repository, and the cash desk id always comes from
 * userContext.
 */
@HiltViewModel
class PeriodReportViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository
) : BaseViewModel() {
    /**
     * Shared state for all generators: dateFrom, dateTo and the rollDateToEndOfDay flag are read
     * from here on every call.
     */
    val viewData = PeriodReportViewData()
    val commandEvent = MutableLiveData<Event<Any>>()
    /**
     * Each generator posts exactly one value here; postValue lets the suspend generators finish
     * off the main thread.
     */
    val reportText = MutableLiveData<Event<String>>()


    /**
     * Returns the widest formatted cash amount among ENTRY_CASH and PAY_CASH receipts across every
     * adjacent boundary pair, so generateIntroductionReport can align all amounts into one column;
     * returns 0 when there are no such receipts.
     */
    private suspend fun calcMaxTextPriceLength(timestamps: LongArray): Int {
        var priceLength = 0
        // Iterates intervals, not points: N boundaries give N-1 ranges [timestamps[i],
        // timestamps[i+1]].
        for (i in 0 until timestamps.size - 1) {
            val introductionReceipts =
                (receiptsRepository.updateReceiptStatusList(
                    timestamps[i],
                    timestamps[i + 1],
                    ReceiptStatus.CLOSED,
                    userContext.requiredToId()
                ).filter { it.receipt.type == ReceiptType.ENTRY_CASH })
            // Runs the same repository query a second time for the same interval, filtering for
            // payouts instead of entries.
            val paymentReceipts =
                (receiptsRepository.updateReceiptStatusList(
                    timestamps[i],
                    timestamps[i + 1],
                    ReceiptStatus.CLOSED,
                    userContext.requiredToId()
                ).filter { it.receipt.type == ReceiptType.PAY_CASH })

            val all = ArrayList<ReceiptContainerEntity>()
            if (introductionReceipts.isNotEmpty()) {
                all.addAll(introductionReceipts)
            }
            if (paymentReceipts.isNotEmpty()) {
                all.addAll(paymentReceipts)
            }

            if (all.isNotEmpty()) {
                for (x in all) {
                    // Only the CASH payment entry is measured, matching the amount printed in each
                    // introduction report line.
                    if (PriceFormat.formatPrice(x.receipt.payments[PaymentType.CASH]).length > priceLength) {
                        priceLength = PriceFormat.formatPrice(x.receipt.payments[PaymentType.CASH]).length
                    }
                }
            }
        }
        return priceLength
    }

    //строим границы дней, начиная от начала периода до конца с шагом 86400000
    //для начала-конца могут находится в любое время дня
    private fun buildDayTimestamps(dateFrom: Long, dateTo: Long): LongArray {
        // Slot count is the number of whole days in the span rounded down, plus 2. Example: from =
        // 0, to = 216000000 (2.5 days) gives 2 + 2 = 4 slots. The loop then fills 0, 86400000 and
        // 172800000, and the last slot becomes 216000000. If the span is a whole number of days,
        // the final two slots both equal dateTo, so the last interval has zero length.
        var timestamps = LongArray(
            (BigDecimal(dateTo).subtract(BigDecimal(dateFrom)))
                .divide((BigDecimal(86400000)), RoundingMode.DOWN).toInt() + 2
        )
        var currDate = dateFrom
        var i = 0
        //не выходить за пределы массива и правой границы отчета
        while (i < timestamps.size && currDate <= dateTo) {
            // Each step adds a fixed 86400000 ms, so every boundary keeps dateFrom's time of day.
            timestamps[i] = currDate
            currDate += 86400000
            i++
        }
        // Forces the final boundary to be exactly dateTo, so the last interval never runs past the
        // report's end.
        timestamps[timestamps.size - 1] = dateTo
        return timestamps
    }

    /**
     * Returns the receipt header, or an empty string when it is null; the caller appends it
     * straight after the amount with no separator.
     */
    private fun getReceiptHeader(receiptContainer: ReceiptContainerEntity): String {
        val sb = StringBuilder("")
        if (receiptContainer.receipt.header != null) {
            sb.append(receiptContainer.receipt.header)
        }
        return sb.toString()
    }

    /**
     * Prefers the fiscal timestamp. When ts is null or 0, it falls back to the receipt's changed
     * time, so unfiscalized receipts still get a date.
     */
    private fun formatFiscalTime(ts: Long?, changed: Long, format: SimpleDateFormat): String {
        return if (ts == null || ts == 0L) {
            format.format(Date(changed))
        } else format.format(Date(ts))
    }

    /**
     * Opens a date picker with the clicked view's context and stores the chosen value as the range
     * start.
     */
    fun onChangeDateFromClicked(v: View) {
        showDatePicker(v.context) {
            viewData.changeDateFrom(it)
        }
    }

    fun onChangeDateToClicked(v: View) {
        showDatePicker(v.context) {
            viewData.changeDateTo(it)
        }
    }

    /**
     * Nets item quantities per day, item name and price, drops totals that cancel to zero, and
     * prints each remaining price line right-aligned to width. If no day has anything left to
     * print, it posts an empty string instead of the title block.
     */
    suspend fun generateGoodsReport(width: Int) {
        val sb = StringBuilder()
        var reportIsEmpty = true
        sb.append(StringUtils.centeredString("Отчёт по товарам за период\n", width))

        sb.append("\n")
        sb.append(
            StringUtils.centeredString(
                "${DateUtils.dateMonthYearFormat.format(Date(viewData.dateFrom))} - " +
                        "${DateUtils.dateMonthYearFormat.format(Date(viewData.dateTo))}" + "\n",
                width
            )
        )

        val receipts =
            (receiptsRepository.updateReceiptStatusList(
                viewData.dateFrom,
                viewData.dateTo,
                ReceiptStatus.CLOSED,
                userContext.requiredToId()
            ))

        // Keys are local-midnight millis of each receipt's changed time; LinkedHashMap keeps
        // first-seen day order, though printing order comes from the boundary array.
        val entriesMap = LinkedHashMap<Long, java.util.ArrayList<ReceiptContainerEntity>>()
        //чеки сгруппированы по дате без учета времени
        for (receiptContainer in receipts) {
            // Calendar.getInstance() uses the default time zone, so day buckets follow
            // device-local midnight.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = receiptContainer.changed
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val dayStart = calendar.timeInMillis
            if (entriesMap[dayStart] == null) {
                entriesMap[dayStart] = ArrayList()
            }
            entriesMap[dayStart]!!.add(receiptContainer)
        }

        val timestamps = buildDayTimestamps(viewData.dateFrom, viewData.dateTo)
        // A day is printed only when a boundary equals its midnight key exactly, which requires
        // dateFrom to be a local midnight and the fixed 86400000 ms steps to stay aligned with
        // later midnights.
        for (dayStart in timestamps) {
            val entries: ArrayList<ReceiptContainerEntity>? = entriesMap[dayStart]

            if (entries != null && entries.isNotEmpty()) {
                // Both levels are TreeMaps with String keys, so names and prices sort
                // lexicographically; for example, price "10.00" is listed before "9.00".
                val panel = TreeMap<String, TreeMap<String, String>>()

                //key - item name
                //value key - item price
                //value value - item quantity

                for (receiptContainer in entries) {
                    val type = receiptContainer.receipt.type
                    for (item in receiptContainer.receipt.items) {
                        // Items with a null name are merged under the empty-string key.
                        val key = item.name ?: ""
                        var quantity = item.quantity
                        // Purchases and sale returns subtract, so a sale of 2 followed by a sale
                        // return of 2 at the same price nets to 0.000, and the line is removed
                        // below.
                        if (type == ReceiptType.PURCHASE || type == ReceiptType.SALE_RETURN) {
                            quantity = quantity.negate()
                        }

                        if (panel.containsKey(key)) {
                            val quantityByPrice = panel.getValue(key)
                            var summedQuantity = ""
                            // Quantities are stored as strings scaled to 3 decimals with HALF_UP;
                            // each new item is added to the parsed running total and re-scaled.
                            summedQuantity = if (quantityByPrice.containsKey(item.price.toString())) {
                                BigDecimal(quantityByPrice.getValue(item.price.toString())).add(quantity)
                                    .setScale(3, RoundingMode.HALF_UP).toString()
                            } else {
                                quantity.setScale(3, RoundingMode.HALF_UP).toString()
                            }
                            quantityByPrice[item.price.toString()] = summedQuantity
                        } else {
                            val quantityByPrice = TreeMap<String, String>()
                            quantityByPrice[item.price.toString()] =
                                quantity.setScale(3, RoundingMode.HALF_UP).toString()
                            panel[key] = quantityByPrice
                        }
                    }
                }

                //удалить значения, которые нулевые, затем те наименования, в которых не осталось ни одного значения
                val goodIter = panel.keys.iterator()
                // Removal goes through the iterators' remove() so the TreeMaps can be edited while
                // they are being traversed without a ConcurrentModificationException.
                while (goodIter.hasNext()) {
                    val goodName = goodIter.next()
                    val goodValueKey = panel.getValue(goodName)
                    val iter = goodValueKey.keys.iterator()
                    while (iter.hasNext()) {
                        val price = iter.next()
                        // compareTo ignores scale, so "0.000" counts as zero; equals would also
                        // compare scale.
                        if (BigDecimal(goodValueKey.getValue(price)).compareTo(BigDecimal.ZERO) == 0) {
                            iter.remove()
                            // Once a name's last price entry is removed, the name itself is
                            // dropped; the inner iterator is then exhausted, so the loop moves on
                            // to the next name.
                            if (goodValueKey.isEmpty()) {
                                goodIter.remove()
                            }
                        }
                    }
                }

                if (panel.isNotEmpty()) {
                    reportIsEmpty = false
                    sb.append("\n")
                    sb.append(DateUtils.dateMonthYearFormat.format(Date(dayStart)))

                    sb.append("\n\n")
                    for (goodName in panel.keys) {
                        val goodValueKey = panel.getValue(goodName)
                        // Makes sure the item name is printed once, above its first price line.
                        var firstFlag = 0
                        for (price in goodValueKey.keys) {
                            // Line total is price times net quantity at 2 decimals HALF_UP. For
                            // example, "12.50" times "3.000" gives "37.50".
                            val sum =
                                BigDecimal(price).multiply(BigDecimal(goodValueKey.getValue(price)))
                                    .setScale(2, RoundingMode.HALF_UP).toString()
                            val line = "${PriceFormat.formatPrice(BigDecimal(price))} * ${
                                goodValueKey[price]
                            } =$sum"
                            if (firstFlag == 0) {
                                sb.append("\n")
                                sb.append(goodName)
                                firstFlag++
                            }
                            sb.append("\n")
                            // Left-pads by width minus line length, so each "price * qty =sum"
                            // line ends at the right margin.
                            sb.append(StringUtils.spaces(width - line.length))
                            sb.append(line)
                            sb.append("\n")
                        }
                    }
                }
            }
        }
        if (!reportIsEmpty)
            reportText.postValue(Event(sb.append("\n\n\n").toString()))
        else reportText.postValue(Event(""))
    }

    /**
     * Lists cash entries and payouts day by day, numbering each kind from 1 within every interval.
     * It always posts the title block, even when the period has no such receipts.
     */
    suspend fun generateIntroductionReport(width: Int) {
        val sb = StringBuilder()
        sb.append(StringUtils.centeredString("Отчёт по внесениям/выплатам за\n", width))
        sb.append("\n")
        sb.append(
            StringUtils.centeredString(
                "${DateUtils.dateMonthYearFormat.format(Date(viewData.dateFrom))} - " +
                        "${DateUtils.dateMonthYearFormat.format(Date(viewData.dateTo))}" + "\n",
                width
            )
        )
        sb.append("\n")

        val timestamps = buildDayTimestamps(viewData.dateFrom, viewData.dateTo)
        // Runs a full pass over all intervals before printing, so every amount column starts at
        // the same position. The repository is therefore queried three times per interval in
        // total.
        val priceLength = calcMaxTextPriceLength(timestamps)
        for (i in 0 until timestamps.size - 1) {
            val receipts =
                (receiptsRepository.updateReceiptStatusList(
                    timestamps[i],
                    timestamps[i + 1],
                    ReceiptStatus.CLOSED,
                    userContext.requiredToId()
                ))
            // Receipts of other types in the interval are ignored by this report.
            val paymentReceipts = (receipts.filter {
                it.receipt.type == ReceiptType.PAY_CASH || it.receipt.type == ReceiptType.ENTRY_CASH
            })

            if (paymentReceipts.isNotEmpty()) {
                // These lists are recreated for every interval, so "№" numbering restarts each
                // day.
                val introductionReceipts = ArrayList<String>()
                val payReceipts = ArrayList<String>()

                for (x in paymentReceipts) {
                    val type = x.receipt.type
                    if (type == ReceiptType.ENTRY_CASH) {
                        var text = "Внесение №"
                        text = "$text${introductionReceipts.size + 1}"

                        // Pads so the amount starts at column width - priceLength. For example,
                        // with width 32, priceLength 8 and "Внесение №1" (11 chars), 13 spaces are
                        // inserted and the amount starts at column 24.
                        introductionReceipts.add(
                            text + StringUtils.spaces(
                                width - priceLength - text.length
                            ) + PriceFormat.formatPrice(x.receipt.payments[PaymentType.CASH]) +
                                    getReceiptHeader(x)
                        )
                    } else if (x.receipt.type == ReceiptType.PAY_CASH) {
                        var text = "Выплата №"
                        text = "$text${payReceipts.size + 1}"

                        payReceipts.add(
                            text + StringUtils.spaces(
                                width - priceLength - text.length
                            ) + PriceFormat.formatPrice(x.receipt.payments[PaymentType.CASH]) +
                                    getReceiptHeader(x)
                        )
                    }
                }

                // Entries are always listed before payouts, regardless of receipt order; the date
                // shown is the interval start timestamps[i].
                if (introductionReceipts.isNotEmpty() || payReceipts.isNotEmpty()) {
                    sb.append("\n")
                    sb.append(DateUtils.dateMonthYearFormat.format(Date(timestamps[i])))
                    sb.append("\n\n")
                    for (x in introductionReceipts) {
                        sb.append(x)
                        sb.append("\n\n")
                    }
                    sb.append("\n")
                    for (x in payReceipts) {
                        sb.append(x)
                        sb.append("\n\n")
                    }
                }
            }
        }
        reportText.postValue(Event(sb.append("\n\n").toString()))
    }

    /**
     * Prints a bordered table with one row per receipt, grouped under a date header whenever the
     * formatted date changes between consecutive rows. It posts an empty string when the range has
     * no receipts.
     */
    suspend fun generateKktOperationsReport(width: Int) {
        // Writes the extended end date back into viewData before querying, so the stored range
        // itself changes.
        if (viewData.rollDateToEndOfDay) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = viewData.dateTo
            viewData.changeDateTo(DateUtils.rollTimeToTheEndOfTheDay(calendar).timeInMillis)
        }

        val entries =
            receiptsRepository.updateReceiptStatusList(
                viewData.dateFrom,
                viewData.dateTo,
                ReceiptStatus.CLOSED,
                userContext.requiredToId()
            )
        if (entries.isNotEmpty()) {
            val now = Date()
            val receiptDigitsCount = 5
            // Columns are 8 time, 3 type and 6 status, with the rest for the amount. Subtracting 5
            // more covers the five "|" borders: at width 42 the amount gets 20, and the row is 5 +
            // 8 + 3 + 6 + 20 = 42 characters.
            val overflowLength = (width - receiptDigitsCount - 8 - 3 - 6)
            val timeString =
                "${DateUtils.dateMonthYearFormat.format(Date(viewData.dateFrom))} - ${
                    DateUtils.dateMonthYearFormat.format(
                        Date(
                            viewData.dateTo
                        )
                    )
                }"
            // MessageFormat fills in the numbers, giving "|%-8s|%-3s|%-6s|%-20s|" at width 42;
            // %-Ns left-justifies and pads each cell to N characters.
            val lineTemplate = MessageFormat.format(
                "|%-{0}s|%-{1}s|%-{2}s|%-{3}s|",
                8,
                3,
                6,
                overflowLength
            )
            val text = TextBuilder(width)
            text.center("Отчёт по кассовым операциям")
                .center("за период")
                .center(timeString)
                .lr("Дата создания отчёта:", DateUtils.dateMonthYearFormat.format(now))
                .lr("Время создания отчёта:", DateUtils.dateTimeFormat.format(now))
                .lr("Кассир:", userContext.userForCashdesk)
                .formatLine(
                    lineTemplate,
                    StringUtils.centeredString("Время", 8),
                    "Тип",
                    "Статус",
                    StringUtils.centeredString("Сумма", overflowLength)
                )


            entries.let {
                val dateRecFormat = SimpleDateFormat("dd.MM.yy")
                // Seeds prevDate from the first entry and prints its header before the loop, so
                // the loop adds a header only when the date changes. Grouping depends on the
                // repository's row order, so interleaved dates would produce repeated headers.
                var prevDate = formatFiscalTime(
                    entries[0].fiscalizationInfo?.fiscalInfo?.ts,
                    entries[0].changed,
                    dateRecFormat
                )
                text.line(
                    "|" + StringUtils.centeredString(
                        "Чеки за ${prevDate}",
                        width - 2
                    ) + "|"
                )
                for (e in it) {
                    val currentDate =
                        formatFiscalTime(e.fiscalizationInfo?.fiscalInfo?.ts, e.changed, dateRecFormat)
                    if (currentDate != prevDate) {
                        text.line(
                            "|" + StringUtils.centeredString(
                                "Чеки за $currentDate",
                                width - 2
                            ) + "|"
                        )
                        prevDate = currentDate
                    }

                    // Single-letter codes keep the type within its 3-character column; both return
                    // types share "В", and all four correction types share "К".
                    val type = when (e.receipt.type) {
                        ReceiptType.SALE -> "П"
                        ReceiptType.PURCHASE -> "Р"
                        ReceiptType.ENTRY_CASH -> "Вн"
                        ReceiptType.PAY_CASH -> "Вп"
                        ReceiptType.SALE_RETURN -> "В"
                        ReceiptType.PURCHASE_RETURN -> "В"
                        ReceiptType.CORRECTION_SALE -> "К"
                        ReceiptType.CORRECTION_PURCHASE -> "К"
                        ReceiptType.CORRECTION_SALE_RETURN -> "К"
                        ReceiptType.CORRECTION_PURCHASE_RETURN -> "К"
                        else -> "X"
                    }
                    // OPEN, POSTPONED and CLOSED all print as "OK"; only registration, queue and
                    // rejection states get their own codes.
                    val status = when(e.status) {
                        ReceiptStatus.OPEN -> "OK"
                        ReceiptStatus.POSTPONED -> "OK"
                        ReceiptStatus.CLOSED -> "OK"
                        ReceiptStatus.ON_REGISTRATION -> "R"
                        ReceiptStatus.QUEUE -> "Q"
                        ReceiptStatus.REJECTED -> "E"
                        else -> "X"
                    }

                    // The time cell uses the same fiscal-timestamp fallback as the date headers; a
                    // null total prints as "-".
                    text.formatLine(
                        lineTemplate,
                        StringUtils.centeredString(
                            formatFiscalTime(e.fiscalizationInfo?.fiscalInfo?.ts,
                                e.changed,
                                DateUtils.dateTimeSecondsFormat),
                            8),
                        StringUtils.centeredString(type, 3),
                        StringUtils.centeredString(status, 6),
                        StringUtils.centeredString(
                            e.receipt.total?.toString() ?: "-", overflowLength))
                }
            }
            // Uses each built line's full text and substitutes an empty string when it is missing,
            // so every line still appears in the joined output.
            reportText.postValue(Event(text.build().joinToString("\n") { (it as TextLine).full?.text ?: "" }))
        } else {
            reportText.postValue(Event(""))
        }
    }
}
