package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


/**
 * Error callback that passes the message and model.errorMessage to f.z.
 */
class ReportsViewModelOpenShiftProceedErrorCallback2(val model: ReportsViewModel): (String) -> Unit {
    override fun invoke(errorMessage: String) {
        model.errorMessage.postValue(Event(errorMessage))
    }
}
