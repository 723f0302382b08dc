/*
 * Builds an error callback that posts the throwable's message to errorMessage as an Event, then
 * marks the view model ready.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.models.Event

internal fun reportProceedError(model: FiscalizationViewModel): (throwable: Throwable, msg: String) -> Unit = { throwable: Throwable, msg: String ->
    model.errorMessage.postValue(Event(throwable.message.toString()))
    FiscalizationViewModel.markReady(model)
}
