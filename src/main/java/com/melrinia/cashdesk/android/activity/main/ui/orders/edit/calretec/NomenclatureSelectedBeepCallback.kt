/*
 * Starts the view model's beep player when invoked as a callback with no arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

class NomenclatureSelectedBeepCallback(
    private val viewModel: CalretecViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.beepPlayer.start()
    }
}
