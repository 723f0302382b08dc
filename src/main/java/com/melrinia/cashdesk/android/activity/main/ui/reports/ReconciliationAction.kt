/*
 * A callback run with a payment terminal: it shows the terminal's logo, requests the report
 * operation, and posts each returned document as a print event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.models.Event

class ReconciliationAction(
    private val viewModel: ReportsViewModel,
    private val operation: ReportOperation,
) : (TerminalInterface) -> Unit {
    override fun invoke(ti: TerminalInterface) {
        viewModel.viewData.bitmap = ti.logo()
        ti.report({
            viewModel.printDocumentEvent.postValue(Event(it))
        }, operation)
        // Loading is cleared as soon as report returns, whether or not its callback has fired yet.
        viewModel.loading.set(false)
    }
}
