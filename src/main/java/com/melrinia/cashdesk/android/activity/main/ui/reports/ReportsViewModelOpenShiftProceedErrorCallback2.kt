package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


/**
 * Error callback that posts the message to model.errorMessage as an Event.
 */
class ReportsViewModelOpenShiftProceedErrorCallback2(val model: ReportsViewModel): (String) -> Unit {
    override fun invoke(errorMessage: String) {
        model.errorMessage.postValue(Event(errorMessage))
    }
}
