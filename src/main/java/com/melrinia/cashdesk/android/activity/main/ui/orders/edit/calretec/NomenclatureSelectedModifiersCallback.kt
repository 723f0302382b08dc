/*
 * Wraps modifier data from the repository in an Event and posts it to the view model's
 * modifiersEvents for observers to handle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureSelectedModifiersCallback(
    private val viewModel: CalretecViewModel
) : (CalretecRepository.ModifiersDataWrapper) -> Unit {

    override fun invoke(modifiersData: CalretecRepository.ModifiersDataWrapper) {
        viewModel.modifiersEvents.postValue(Event(modifiersData))
    }
}
