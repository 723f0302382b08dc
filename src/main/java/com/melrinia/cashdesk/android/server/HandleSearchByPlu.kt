package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.utils.toNomenclature

class HandleSearchByPlu(
    private val controller: ServerController,
    private val code: ServerAction.SearchByPluCode
) {
    suspend operator fun invoke() {
        controller.nomenclatureRepository.searchByPlu(
            code = null,
            withFlag = null
        ).map {
            // Each PLU match is mapped to Nomenclature, keeping repository order in the reply.
            it.toNomenclature()
        }.let {
            code.request.sendBack(ViewModelAction.Success(it))
        }
    }
}
