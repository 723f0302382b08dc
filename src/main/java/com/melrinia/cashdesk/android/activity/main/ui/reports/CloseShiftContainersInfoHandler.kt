/*
 * Posts each info text it receives to the model's infoMessage, wrapped in an Event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


private class CloseShiftContainersInfoHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(info: String) {
        model.infoMessage.postValue(Event(info))
    }
}
