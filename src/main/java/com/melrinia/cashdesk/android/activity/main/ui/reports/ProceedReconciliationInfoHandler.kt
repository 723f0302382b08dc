/*
 * Info callback that wraps each message in an Event and posts it to the view model's info event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


internal class ProceedReconciliationInfoHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        model.infoMessage.postValue(Event(message))
    }
}
