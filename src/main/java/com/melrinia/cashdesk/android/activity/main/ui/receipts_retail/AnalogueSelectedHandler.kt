/*
 * Forwards each selected analogue wrapper to the view model's analoguesLiveData, wrapped in an
 * Event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import com.melrinia.cashdesk.android.models.Event

internal class AnalogueSelectedHandler(
    private val model: ReceiptsRetailViewModel
) : (AnalogueViewModel.AnalogueDataWrapper) -> Unit {

    override fun invoke(wrapper: AnalogueViewModel.AnalogueDataWrapper) {
        // postValue may be called from any thread, and observers receive the value later on the
        // main thread.
        model.analoguesLiveData.postValue(Event(wrapper))
    }
}
