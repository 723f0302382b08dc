/*
 * Starts the view model's beepPlayer whenever the repository invokes this callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

class AnaloguesSelectedBeep(private val viewModel: ReceiptsRetailViewModel): Function0<Unit> {

    override fun invoke() {
        viewModel.beepPlayer.start()
    }

}
