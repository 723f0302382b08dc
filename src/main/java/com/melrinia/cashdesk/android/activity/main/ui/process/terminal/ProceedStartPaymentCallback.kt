package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import com.melrinia.cashdesk.android.models.Event


/**
 * Passes each message it receives on, together with the model's messageTarget.
 */
internal class ProceedStartPaymentCallback(private val model: CardPaymentViewModel) : (String) -> Unit {
    override fun invoke(msg: String) {
        model.messageTarget.postValue(Event(msg))
    }
}
