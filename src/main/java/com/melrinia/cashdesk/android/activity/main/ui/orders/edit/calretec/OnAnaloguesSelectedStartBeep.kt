/*
 * Calls start() on the view model's beepPlayer each time it is invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

class OnAnaloguesSelectedStartBeep(private val viewModel: CalretecViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.beepPlayer.start()
    }

}
