/*
 * Forwards a send-receipt failure and its dump text to errorEvents as an Event wrapping an
 * ErrorInfo built from both.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.models.Event

internal class SendReceiptErrorHandler(private val model: FiscalizationViewModel) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        model.errorEvents.postValue(Event(FiscalizationViewModel.ErrorInfo(dump, error)))
    }
}
