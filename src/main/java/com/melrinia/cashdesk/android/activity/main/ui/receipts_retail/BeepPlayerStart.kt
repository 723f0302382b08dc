/*
 * Callback that starts the view model's beep player each time it is invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

internal class BeepPlayerStart(
    private val model: ReceiptsRetailViewModel
) : () -> Unit {

    override fun invoke() = model.beepPlayer.start()
}
