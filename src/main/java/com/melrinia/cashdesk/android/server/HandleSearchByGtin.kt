package com.melrinia.cashdesk.android.server

class HandleSearchByGtin(
    private val controller: ServerController,
    private val gtin: ServerAction.SearchByGtin
) {
    suspend operator fun invoke() {
        controller.nomenclatureRepository.loadByGtin(gtin.gtin as String, "").let {
            // The GTIN matches go back as found, with Success.
            controller.serverState.emit(ViewModelAction.Success(it, gtin.uuid as String?))
        }
    }
}
