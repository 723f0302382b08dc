/*
 * Handles a trade-object selection by clearing the stored boxed KKM's trade object id, saving only
 * its network settings, then acknowledging with the request uuid.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleSelectTradeObjectRequest(
    selectTradeObject: ServerAction.SelectTradeObject
): ViewModelAction.Success<Unit> {
    // The !! requires a stored boxed KKM; without one the handler throws before anything is saved.
    appModeRepository.getAlfaBoxedKkm()?.apply {
        tradeObjectId = null
    }!!
        .also { appModeRepository.updateOrganizationInfo(
        it,
        ssidAndPasswordOnly = true
    ) }
    return ViewModelAction.Success(Unit, selectTradeObject.uuid as String?)
}
