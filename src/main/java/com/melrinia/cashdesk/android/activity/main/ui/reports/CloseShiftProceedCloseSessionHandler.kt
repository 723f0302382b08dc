package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


/**
 * Pairs the error text with errorMessage for f.z.
 */
internal class CloseShiftProceedCloseSessionHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(error: String) {
        model.errorMessage.postValue(Event(error))
    }
}
