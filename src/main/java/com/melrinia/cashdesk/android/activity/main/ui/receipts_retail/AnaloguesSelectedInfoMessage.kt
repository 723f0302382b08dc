package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event

/**
 * Routes repository info text to the view model's infoMessage as an Event.
 */
class AnaloguesSelectedInfoMessage(private val viewModel: ReceiptsRetailViewModel): Function1<String, Unit> {

    override fun invoke(message: String) {
        viewModel.infoMessage.postValue(Event(message))
    }

}
