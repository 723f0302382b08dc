/*
 * Loads the current organization and passes it, with null as the second argument, to the CDN sync;
 * a missing current organization throws.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleSyncCdn(
    syncCdn: ServerAction.SyncCdn
): ViewModelAction.Success<Unit> {
    organizationRepository.getOrganization(userContext.currentOrganization!!).also { crptRepository.syncCdn(it, null) }
    return ViewModelAction.Success(Unit, syncCdn.uuid as String?)
}
