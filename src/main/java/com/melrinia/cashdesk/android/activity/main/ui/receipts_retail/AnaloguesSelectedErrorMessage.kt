package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event

/**
 * Routes repository error text to the view model's errorMessage as an Event.
 */
class AnaloguesSelectedErrorMessage(private val viewModel: ReceiptsRetailViewModel): Function1<String, Unit> {

    override fun invoke(message: String) {
        viewModel.errorMessage.postValue(Event(message))
    }

}
