/*
 * Delegates to the controller's own workplace sync for the required organization, then returns an
 * empty success.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleSyncWorkplace(
    syncWorkplace: ServerAction.SyncWorkplace
): ViewModelAction.Success<Unit> {
    this.syncWorkplace(userContext.requiredOrgId())
    return ViewModelAction.Success(Unit, syncWorkplace.uuid as String?)
}
