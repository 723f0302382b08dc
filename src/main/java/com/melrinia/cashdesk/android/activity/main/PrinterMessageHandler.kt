/*
 * Turns a printer failure into a PRINTER snack message with the supplied text. The error itself is
 * neither logged nor shown.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.models.Event

class PrinterMessageHandler(
    private val activity: MainActivity,
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, message: String) {
        activity.viewModel.snackEvents.postValue(Event(SnackMessage(SnackType.PRINTER, message)))
    }
}
