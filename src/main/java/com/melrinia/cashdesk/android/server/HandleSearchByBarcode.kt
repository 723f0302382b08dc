package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.utils.toNomenclature

class HandleSearchByBarcode(
    private val controller: ServerController,
    private val barcode: ServerAction.SearchByBarcode
) {
    suspend operator fun invoke() {
        controller.nomenclatureRepository.searchByBarcode(
            code = null,
            withFlag = null
        ).map {
            // Every barcode match becomes a Nomenclature before the reply, so none sends an empty
            // list.
            it.toNomenclature()
        }.let {
            barcode.request.sendBack(ViewModelAction.Success(it))
        }
    }
}
