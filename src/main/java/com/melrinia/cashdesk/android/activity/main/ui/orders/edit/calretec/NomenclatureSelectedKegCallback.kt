/*
 * Wraps a keg choice from the repository in an Event and posts it to the view model's
 * chooseKegEvents for observers to handle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureSelectedKegCallback(
    private val viewModel: CalretecViewModel
) : (CalretecRepository.ChooseKeg) -> Unit {

    override fun invoke(keg: CalretecRepository.ChooseKeg) {
        viewModel.chooseKegEvents.postValue(Event(keg))
    }
}
