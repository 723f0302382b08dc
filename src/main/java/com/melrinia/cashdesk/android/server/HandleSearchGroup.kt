package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.utils.toNomenclature

class HandleSearchGroup(
    private val controller: ServerController,
    private val group: ServerAction.GetNomenclatureGroup
) {
    suspend operator fun invoke() {
        // The group is converted as one value, not per element, then sent back.
        controller.nomenclatureRepository.getGroup().toNomenclature().let {
            group.request.sendBack(ViewModelAction.Success(it))
        }
    }
}
