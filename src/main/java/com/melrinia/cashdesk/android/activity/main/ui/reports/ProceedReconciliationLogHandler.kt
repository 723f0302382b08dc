/*
 * Log callback that passes each string to the view model's logger with the flag true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

internal class ProceedReconciliationLogHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        model.logger.log(value, true)
    }
}
