/*
 * Error callback for the totals reconciliation request. It logs the message with the dump first,
 * then the stack trace, both under the fragment's log source.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import logging.LogHelper

internal class SumErrorDialogHandler(
    private val fragment: ReceiptsRetailFragment
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        LogHelper.ErrorLogger.log(fragment.logSource, "Ошибка при запросе сверки итогов: $dump", false, 6)
        LogHelper.ErrorLogger.log(fragment.logSource, error.stackTraceToString(), false, 6)
    }
}
