package com.melrinia.cashdesk.android.server


class HandleSearchGroup(
    private val controller: ServerController,
    private val group: ServerAction.GetNomenclatureGroup
) {
    suspend operator fun invoke() {
        // The group goes back as one value, not a list.
        controller.nomenclatureRepository.loadById(group.groupId.toLong()).let {
            controller.serverState.emit(ViewModelAction.Success(it, group.uuid as String?))
        }
    }
}
