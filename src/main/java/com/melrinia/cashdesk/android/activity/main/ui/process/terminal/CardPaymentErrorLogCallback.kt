/*
 * Passes each received error message to the view model's logger, flagged as explicit.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

internal class CardPaymentErrorLogCallback(
    private val model: CardPaymentViewModel
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        model.logger.log(errorMessage, explicit = true)
    }
}
