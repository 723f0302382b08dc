/*
 * Runs a references sync and returns its result as the success payload.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleSyncRefs(
    syncRefs: ServerAction.SyncRefs
): ViewModelAction.Success<Any?> {
    return ViewModelAction.Success(referencesRepository.syncRefs(), syncRefs.uuid as String?)
}
