package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


/**
 * Posts the info text as an Event to the model's infoMessage.
 */
internal class CloseShiftProceedLocalCashierNameInfoHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(info: String) {
        model.infoMessage.postValue(Event(info))
    }
}
