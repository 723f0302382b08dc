/*
 * Starts the view model's not-found player when invoked as a callback with no arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

class NomenclatureSelectedNotFoundCallback(
    private val viewModel: CalretecViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.notFoundPlayer.start()
    }
}
