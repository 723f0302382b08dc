/*
 * Posts modifier data from a nomenclature selection to modifiersLiveData, wrapped in an Event and
 * otherwise unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureSelectedModifiers(private val viewModel: ReceiptsRetailViewModel): Function1<CalretecRepository.ModifiersDataWrapper, Unit> {

    override fun invoke(modifiersData: CalretecRepository.ModifiersDataWrapper) {
        viewModel.modifiersLiveData.postValue(Event(modifiersData))
    }

}
