package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event

/**
 * Same routing as AnaloguesSelectedInfoMessage: text goes to infoMessage as an Event.
 */
class NomenclatureSelectedInfoMessage(private val viewModel: ReceiptsRetailViewModel): Function1<String, Unit> {

    override fun invoke(message: String) {
        viewModel.infoMessage.postValue(Event(message))
    }

}
