package valvotra.report

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import common.Event
import kotlinx.coroutines.launch
import app.receipt.util.PrintDocumentBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Prints every order of the current day for the session's organization; when none is found only an
 * error message is posted, never a document.
 */
fun ValvotraReportViewModel.printFullReport() = viewModelScope.launch {
    val orders = valvotraRepository.valvotraOrderDao.findOrders(
        DateUtils.getStartOfTheDay().timeInMillis,
        DateUtils.getEndOfTheDay(),
        valvotraRepository.session.requiredOrgId()
    )
    if (orders.isEmpty()) {
        mutableError.postValue(Event(context.getString(R.string.report_data_not_found)))
    } else {
        val lines = mutableListOf<TextLine>()
        lines.addAll(PrintDocumentBuilder.header(false))
        orders.forEach { entry ->
            lines.add(TextLine(TextPart("")))
            lines.add(
                TextLine(
                    TextPart("Идентификатор", TextSize.MEDIUM),
                    null,
                    TextPart(entry.id, TextSize.MEDIUM)
                )
            )
            // refundDate, when set, replaces the order date; formatted as day.month.year with
            // 24-hour hours and minutes in the device locale.
            lines.add(
                TextLine(
                    TextPart("Создан", TextSize.MEDIUM),
                    null,
                    TextPart(
                        SimpleDateFormat(
                            "dd.MM.yyyy HH:mm",
                            Locale.getDefault()
                        ).format(
                            Date(
                                entry.refundDate ?: entry.date
                            )
                        ), TextSize.MEDIUM
                    )
                )
            )
            lines.add(
                TextLine(
                    TextPart("Статус", TextSize.MEDIUM),
                    null,
                    TextPart(entry.status.description, TextSize.MEDIUM)
                )
            )
            lines.add(
                TextLine(
                    TextPart("Сумма заказа", TextSize.MEDIUM),
                    null,
                    TextPart(PriceFormat.formatPrice(entry.amount), TextSize.MEDIUM)
                )
            )
            lines.add(
                TextLine(
                    TextPart("Сумма возврата", TextSize.MEDIUM),
                    null,
                    TextPart(PriceFormat.formatPrice(entry.refundAmount), TextSize.MEDIUM)
                )
            )
        }
        lines.addAll(PrintDocumentBuilder.footer())
        // postValue delivers the document from any thread; the observer receives the latest posted
        // value.
        mutableDocument.postValue(Event(PrintDocument(lines = lines)))
    }
}
