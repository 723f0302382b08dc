/*
 * Error handler passed with ReceiptFfdBundleBuilder. It logs the reconciliation message with the
 * dump, then the stack trace, under the fragment's log source.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import logging.LogHelper

internal class SumErrorLogHandler(
    private val fragment: ReceiptsRetailFragment
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        LogHelper.ErrorLogger.log(fragment.logSource, "Ошибка при запросе сверки итогов: $dump", false, 6)
        LogHelper.ErrorLogger.log(fragment.logSource, error.stackTraceToString(), false, 6)
    }
}
