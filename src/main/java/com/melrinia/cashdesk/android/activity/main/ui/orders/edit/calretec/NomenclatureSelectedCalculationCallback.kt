/*
 * Wraps calculation data from the repository in an Event and posts it to the view model's
 * calculationEvents, so observers of that stream receive each result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureSelectedCalculationCallback(
    private val viewModel: CalretecViewModel
) : (CalretecRepository.CalculationDataWrapper) -> Unit {

    override fun invoke(calculationData: CalretecRepository.CalculationDataWrapper) {
        viewModel.calculationEvents.postValue(Event(calculationData))
    }
}
