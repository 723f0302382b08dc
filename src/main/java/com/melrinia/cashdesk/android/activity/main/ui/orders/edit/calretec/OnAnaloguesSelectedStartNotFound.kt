/*
 * Calls start() on the view model's notFoundPlayer each time it is invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

class OnAnaloguesSelectedStartNotFound(private val viewModel: CalretecViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.notFoundPlayer.start()
    }

}
