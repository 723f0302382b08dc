/*
 * Adds each receipt item's nomenclature features from the database, then asks the UI to show the
 * receipt and emits success on the server state flow.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.documents.receipt.DisplayWebServerContainer

class DisplayReceiptItemsHandler(
    private val action: ServerAction.DisplayReceiptItems,
    private val controller: ServerController
) {
    suspend fun invokeSuspend() {
        // Attach the stored features of each item's nomenclature before showing the receipt
        val container = action.container as DisplayWebServerContainer
        for (item in container.items) {
            // Items without a nomenclatureId get null here and are left untouched.
            val features = item.nomenclatureId?.let {
                controller.nomenclatureRepository.nomenclatureFeatureDao.findByNomenclatureId(it)
            }
            // An empty lookup leaves whatever feature list the item already has.
            if (!features.isNullOrEmpty()) {
                item.nomenclatureFeatureList = features.map {
                    NomenclatureFeature(nomenclatureId = it.nomenclatureId, featureId = it.featureId, featureValue = it.value)
                }
            }
        }
        controller.uiHandler.handleAction(WebServerViewModelAction.ShowReceiptInfo(container, action.uuid as String))
        // Success is emitted only after the suspending UI call has returned.
        controller.serverState.emit(ViewModelAction.Success(Unit, action.uuid as String?))
    }
}
