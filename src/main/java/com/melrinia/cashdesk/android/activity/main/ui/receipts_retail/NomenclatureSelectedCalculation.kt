/*
 * Wraps calculation data from the repository in an Event and posts it to calculationLiveData, once
 * for each time the callback is invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureSelectedCalculation(private val viewModel: ReceiptsRetailViewModel): Function1<CalretecRepository.CalculationDataWrapper, Unit> {
    
    override fun invoke(calculationData: CalretecRepository.CalculationDataWrapper) {
        viewModel.calculationLiveData.postValue(Event(calculationData))
    }

}
