package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import com.melrinia.cashdesk.android.models.Event


/**
 * Passes each message it receives on, to the model's messageEvent.
 */
internal class ProceedStartPaymentCallback(private val model: CardPaymentViewModel) : (String) -> Unit {
    override fun invoke(msg: String) {
        model.messageEvent.postValue(Event(msg))
    }
}
