package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


/**
 * Session-open error callback that posts the message as an Event to model.errorMessage.
 */
class ReportsViewModelOpenSessionErrorCallback(val model: ReportsViewModel) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        model.errorMessage.postValue(Event(errorMessage))
    }
}
