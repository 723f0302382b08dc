package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


/**
 * Pairs the info text with infoMessage for f.z.
 */
internal class CloseShiftProceedLocalCashierNameInfoHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(info: String) {
        model.infoMessage.postValue(Event(info))
    }
}
