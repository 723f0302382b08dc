package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


/**
 * Error callback that posts the message as an Event to model.errorMessage.
 */
class ReportsViewModelOpenShiftProceedErrorCallback(val model: ReportsViewModel) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        model.errorMessage.postValue(Event(errorMessage))
    }
}
