package com.melrinia.cashdesk.android.server

class HandleSearchByBarcode(
    private val controller: ServerController,
    private val barcode: ServerAction.SearchByBarcode
) {
    suspend operator fun invoke() {
        controller.nomenclatureRepository.loadByBarcode(
            barcode = barcode.barcode as String
        ).let {
            // The goods with this barcode go back as found; no match sends an empty list.
            controller.serverState.emit(ViewModelAction.Success(it, barcode.uuid as String?))
        }
    }
}
