/*
 * Starts the view model's notFoundPlayer whenever the repository invokes this callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

class AnaloguesSelectedNotFound(private val viewModel: ReceiptsRetailViewModel): Function0<Unit> {

    override fun invoke() {
        viewModel.notFoundPlayer.start()
    }

}
