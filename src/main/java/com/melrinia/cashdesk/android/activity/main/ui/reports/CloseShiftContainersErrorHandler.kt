package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


/**
 * Posts the error text as an Event to the model's errorMessage, not infoMessage.
 */
private class CloseShiftContainersErrorHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(error: String) {
        model.errorMessage.postValue(Event(error))
    }
}
