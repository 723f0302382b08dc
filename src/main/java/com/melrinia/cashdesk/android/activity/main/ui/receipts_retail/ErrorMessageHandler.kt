/*
 * Routes error message strings from callbacks into the view model's errorMessage LiveData as
 * Events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event

internal class ErrorMessageHandler(
    private val model: ReceiptsRetailViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        model.errorMessage.postValue(Event(message))
    }
}
