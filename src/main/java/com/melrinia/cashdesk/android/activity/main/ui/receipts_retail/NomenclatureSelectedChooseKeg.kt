/*
 * Posts the repository's keg request to chooseKegLiveData as an Event, leaving any choice of keg
 * to the observers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureSelectedChooseKeg(private val viewModel: ReceiptsRetailViewModel): Function1<CalretecRepository.ChooseKeg, Unit> {

    override fun invoke(chooseKeg: CalretecRepository.ChooseKeg) {
        viewModel.chooseKegLiveData.postValue(Event(chooseKeg))
    }

}
