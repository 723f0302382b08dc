/*
 * Marks the view data as loading, then reports the error message through the view model's
 * onPaymentError.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

internal class SbpConfigErrorCallback(
    private val model: CardPaymentViewModel
) : ((String) -> Unit) {

    override fun invoke(errorMessage: String) {
        model.viewData.setLoading(true)
        model.onPaymentError(errorMessage)
    }
}
