/*
 * Reports a printing failure: logs the given message and the exception's stack trace, then posts a
 * printer-type ErrorData event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.ErrorData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.SnackType

internal class CloseShiftProceedPrintErrorHandler(
    private val model: ReportsViewModel
) : (Throwable, String) -> Unit {
    override fun invoke(exception: Throwable, exceptionMessage: String) {
        model.logger.log(exceptionMessage, true)

        val stackTrace = exception.stackTraceToString()
        model.logger.log(stackTrace, true)
        // A null localizedMessage becomes an empty string, so ErrorData always receives non-null
        // text.
        model.errorData.postValue(
            Event(ErrorData(SnackType.PRINTER, exception.localizedMessage ?: ""))
        )
    }
}
