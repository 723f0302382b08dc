/*
 * Used as a function value: each selected modifiers wrapper is wrapped in an Event and posted to
 * the view model's modifiers LiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

internal class OnAnaloguesSelectedHandler(
    private val viewModel: ReceiptsRetailViewModel
) : (CalretecRepository.ModifiersDataWrapper) -> Unit {
    override fun invoke(selected: CalretecRepository.ModifiersDataWrapper) {
        viewModel.modifiersLiveData.postValue(Event(selected))
    }
}
