/*
 * Routes info message strings from callbacks into the view model's infoMessage LiveData as Events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event

internal class InfoMessageHandler(
    private val model: ReceiptsRetailViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        model.infoMessage.postValue(Event(message))
    }
}
