/*
 * Shows each message from the terminal as the screen's current message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

internal class CardPaymentMessageCallback (private val model : CardPaymentViewModel) :
    Function1 <String, Unit> {

    override fun invoke(message: String) {
        model.viewData.setMessage(message)
    }

}
