package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.models.SnackType
import events.Event
import events.SnackMessage

class PrinterMessageHandler(
    private val activity: MainActivity,
) : Function2<Throwable, String, Unit> {
    /**
     * error is ignored; only the given message is shown, as a PRINTER snack.
     */
    override fun invoke(error: Throwable, message: String) {
        activity.viewModel.snackEvents.postValue(Event(SnackMessage(SnackType.PRINTER, message)))
    }
}
