package valvotra.report

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import common.Event
import kotlinx.coroutines.launch
import app.receipt.util.PrintDocumentBuilder

/**
 * Prints today's totals of paid and refunded orders for the session's organization. Unlike the
 * full report there is no empty check, so a document is always posted.
 */
fun ValvotraReportViewModel.printShortReport() = viewModelScope.launch {
    val report = valvotraRepository.valvotraOrderDao.getReport(
        DateUtils.getStartOfTheDay().timeInMillis,
        DateUtils.getEndOfTheDay(),
        valvotraRepository.session.requiredOrgId()
    )
    val lines = mutableListOf<TextLine>()
    lines.addAll(PrintDocumentBuilder.header(true))
    lines.add(TextLine(TextPart("")))
    // Bold column header using the same label, null, value layout as the rows below.
    lines.add(
        TextLine(
            TextPart("Операции", TextSize.MEDIUM, TextStyle.BOLD),
            null,
            TextPart("Значения", TextSize.MEDIUM, TextStyle.BOLD)
        )
    )
    lines.add(TextLine(TextPart("")))
    lines.add(
        TextLine(
            TextPart("Количество оплат", TextSize.MEDIUM),
            null,
            TextPart(report.completedOrdersCount.toString(), TextSize.MEDIUM)
        )
    )
    // Sums go through PriceFormat while counts print as plain numbers.
    lines.add(
        TextLine(
            TextPart("Сумма оплат", TextSize.MEDIUM),
            null,
            TextPart(PriceFormat.formatPrice(report.completedOrdersSum), TextSize.MEDIUM)
        )
    )
    lines.add(
        TextLine(
            TextPart("Количество возвратов", TextSize.MEDIUM),
            null,
            TextPart(report.refundedOrdersCount.toString(), TextSize.MEDIUM)
        )
    )
    lines.add(
        TextLine(
            TextPart("Сумма возвратов", TextSize.MEDIUM),
            null,
            TextPart(PriceFormat.formatPrice(report.refundedOrdersSum), TextSize.MEDIUM)
        )
    )
    lines.addAll(PrintDocumentBuilder.footer())
    mutableDocument.postValue(Event(PrintDocument(lines = lines)))
}
