package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.utils.toNomenclature

class HandleSearchByGtin(
    private val controller: ServerController,
    private val gtin: ServerAction.SearchByGtin
) {
    suspend operator fun invoke() {
        controller.nomenclatureRepository.searchByGtin(
            withFlag = null
        ).map {
            // GTIN matches are converted one by one before replying with Success.
            it.toNomenclature() 
        }.let {
            gtin.request.sendBack(ViewModelAction.Success(it))
        }
    }
}
