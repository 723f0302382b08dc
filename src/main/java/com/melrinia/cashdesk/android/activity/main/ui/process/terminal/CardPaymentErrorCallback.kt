/*
 * Handles a failed terminal operation: it keeps loading shown, sends FAIL to the customer display,
 * and passes the terminal's dump to the view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import com.melrinia.cashdesk.android.core.display.Commands

internal class CardPaymentErrorCallback (private val model : CardPaymentViewModel) :
    Function2 <Throwable, String, Unit> {

    override fun invoke(error: Throwable, dump: String) {
        model.viewData.setLoading(true)
        CardPaymentViewModel.showSbpQrOnDisplay(model, Commands.FAIL)
        model.onPaymentError(dump)
    }

}
