package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.utils.toNomenclatureFeature

class DisplayReceiptItemsHandler(
    private val action: ServerAction.DisplayReceiptItems,
    private val controller: ServerController
) {
    suspend fun invokeSuspend() {
        // Attach the stored features of each item's nomenclature before showing the receipt
        for (item in action.items) {
            // Items without a nomenclature id get null here, so their features stay as they were.
            val features = item.nomenclatureId?.let {
                controller.nomenclatureRepository.nomenclatureFeatureDao.getByNomenclatureId(it.toLong())
            }
            // An empty lookup keeps any features already on the item rather than clearing them.
            if (!features.isNullOrEmpty()) {
                item.features = features.map { it.toNomenclatureFeature() }
            }
        }
        controller.uiHandler.handle(action.callBack, WebServerViewModelAction.ShowReceiptInfo())
        // Success goes out only after the UI handler returns, and carries no data.
        controller.serverState.respond(action.callBack, ViewModelAction.Success(Unit, null))
    }
}
