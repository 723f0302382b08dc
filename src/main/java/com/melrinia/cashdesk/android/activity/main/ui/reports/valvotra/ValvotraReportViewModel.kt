/*
 * Builds two printable day reports on Valvotra orders for the organization from requiredOrgId: a
 * full one with a block per order and a short one with totals. Each public method starts a
 * coroutine in viewModelScope and queries the orders DAO with the same start-of-day and end-of-day
 * bounds. It places its rows between the ReceiptUtils service header and thanks footer, then posts
 * the PrintDocument wrapped in an Event. Only the full report can end without a document, when the
 * day has no orders.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ValvotraRepository
import com.melrinia.cashdesk.android.utils.ReceiptUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Builds the Valvotra day reports for the current organization and hands each finished document to
 * the view through printEvents.
 */
@HiltViewModel
class ValvotraReportViewModel @Inject constructor(
    private val repository: ValvotraRepository,
    @ApplicationContext private val context: Context
) : BaseViewModel() {

    /**
     * Each document is posted in a new Event. postValue may be called from any thread, but if
     * several posts arrive before the main thread dispatches, observers get only the last one.
     */
    private val printEvents = MutableLiveData<Event<PrintDocument>>()
    /**
     * This is the same instance as printEvents, not a copy, so its observers see every document
     * posted below. Its inferred type is MutableLiveData.
     */
    val printEventsCopy = printEvents

    fun printFullReport(v: View) {
        viewModelScope.launch {
            // The orders are those between the start of the current day and the end-of-day bound,
            // for the required organization.
            val orders =
                repository.valvotraOrdersDao.findByOrganizationAndPeriod(
                    DateUtils.getStartOfTheDay().timeInMillis,
                    DateUtils.getEndOfTheDay(),
                    repository.userContext.requiredOrgId()
                )
            // With no orders, the user gets the report_data_not_found message and nothing is
            // posted to printEvents.
            if (orders.isEmpty()) {
                infoMessage.postValue(Event(context.getString(R.string.report_data_not_found)))
            } else {
                val textLines = mutableListOf<TextLine>()
                // The full report passes false to the shared header builder, while the short
                // report passes true.
                textLines.addAll(ReceiptUtils.buildServiceReportHeader(false))
                orders.forEach {
                    // A blank line comes before every order block, so there is also one between
                    // the header and the first order.
                    textLines.add(TextLine(TextPart("")))
                    // An order without an id still gets this row, with an empty right column.
                    textLines.add(
                        TextLine(
                            TextPart(text = "Идентификатор", size = TextSize.MEDIUM),
                            right = TextPart(it.id ?: "", size = TextSize.MEDIUM)
                        )
                    )
                    // The pattern puts the day first and the time on a 24-hour clock, for example
                    // 14:05 instead of 2:05 PM. A new formatter is made for each order, using the
                    // device's default locale.
                    textLines.add(
                        TextLine(
                            TextPart(text = "Создан", size = TextSize.MEDIUM),
                            right = TextPart(
                                // Refunded orders show the refund time instead of the creation time
                                SimpleDateFormat(
                                    "dd.MM.yyyy HH:mm",
                                    Locale.getDefault()
                                ).format(Date(it.refundDate ?: it.date)),
                                size = TextSize.MEDIUM
                            )
                        )
                    )
                    // The raw enum name is printed, and a null status leaves the value blank.
                    textLines.add(
                        TextLine(
                            TextPart(text = "Статус", size = TextSize.MEDIUM),
                            right = TextPart(
                                it.status?.name ?: "",
                                size = TextSize.MEDIUM
                            )
                        )
                    )
                    // The amount goes through PriceFormat, so both money rows of the report use
                    // the same format.
                    textLines.add(
                        TextLine(
                            TextPart(text = "Сумма заказа", size = TextSize.MEDIUM),
                            right = TextPart(
                                PriceFormat.formatPrice(it.amount),
                                size = TextSize.MEDIUM
                            )
                        )
                    )
                    // This row is printed for every order, including orders that were never
                    // refunded.
                    textLines.add(
                        TextLine(
                            TextPart(text = "Сумма возврата", size = TextSize.MEDIUM),
                            right = TextPart(
                                PriceFormat.formatPrice(it.refundAmount),
                                size = TextSize.MEDIUM
                            )
                        )
                    )
                }

                // The footer comes once, after the last order block.
                textLines.addAll(
                    ReceiptUtils.buildThanksFooter()
                )
                val document = PrintDocument(lines = textLines)
                printEvents.postValue(Event(document))
            }
        }
    }

    fun printShortReport(v: View) {
        viewModelScope.launch {
            // The summary holds the counts and sums of completed and refunded orders for the same
            // day and organization.
            val summary =
                repository.valvotraOrdersDao.getSalesSummary(
                    DateUtils.getStartOfTheDay().timeInMillis,
                    DateUtils.getEndOfTheDay(),
                    repository.userContext.requiredOrgId()
                )
            val textLines = mutableListOf<TextLine>()
            // Unlike the full report, this one prints even when the day has no orders, in which
            // case every value row shows zero.
            textLines.addAll(ReceiptUtils.buildServiceReportHeader(true))

            textLines.add(TextLine(TextPart("")))
            // The bold heading row labels the left column as operations and the right column as
            // values.
            textLines.add(
                TextLine(
                    left = TextPart(
                        size = TextSize.MEDIUM,
                        style = TextStyle.BOLD,
                        text = "Операции"
                    ),
                    right = TextPart(
                        size = TextSize.MEDIUM,
                        style = TextStyle.BOLD,
                        text = "Значения"
                    )
                )
            )
            textLines.add(
                TextLine(TextPart(""))
            )
            // For example, a count of 3 completed orders is printed as the plain text "3", with no
            // price formatting.
            textLines.add(
                TextLine(
                    left = TextPart(size = TextSize.MEDIUM, text = "Количество оплат"),
                    right = TextPart(
                        size = TextSize.MEDIUM,
                        text = summary.completedOrdersCount.toString()
                    )
                )
            )
            textLines.add(
                TextLine(
                    left = TextPart(size = TextSize.MEDIUM, text = "Сумма оплат"),
                    right = TextPart(
                        size = TextSize.MEDIUM,
                        text = PriceFormat.formatPrice(summary.completedOrdersSum)
                    )
                )
            )
            textLines.add(
                TextLine(
                    left = TextPart(size = TextSize.MEDIUM, text = "Количество возвратов"),
                    right = TextPart(
                        size = TextSize.MEDIUM,
                        text = summary.refundedOrdersCount.toString()
                    )
                )
            )
            // The refund sum uses the same PriceFormat formatting as the payment sum above it.
            textLines.add(
                TextLine(
                    left = TextPart(size = TextSize.MEDIUM, text = "Сумма возвратов"),
                    right = TextPart(
                        size = TextSize.MEDIUM,
                        text = PriceFormat.formatPrice(summary.refundedOrdersSum)
                    )
                )
            )

            textLines.addAll(
                ReceiptUtils.buildThanksFooter()
            )
            val document = PrintDocument(lines = textLines)
            // This is posted the same way as the full report, so one observer of printEvents
            // handles both reports.
            printEvents.postValue(Event(document))
        }
    }
}
