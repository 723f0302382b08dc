/*
 * Callback that starts the view model's not-found player each time it is invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

internal class NotFoundPlayerStart(
    private val model: ReceiptsRetailViewModel
) : () -> Unit {

    override fun invoke() = model.notFoundPlayer.start()
}
