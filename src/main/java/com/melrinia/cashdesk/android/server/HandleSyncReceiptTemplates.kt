/*
 * Triggers a receipt-template sync for the required organization id, then acknowledges with the
 * request uuid and no data.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.handleSyncReceiptTemplates(
    syncReceiptTemplates: ServerAction.SyncReceiptTemplates
): ViewModelAction.Success<Unit> {
    referencesRepository.syncReceiptTemplates(userContext.requiredOrgId())
    return ViewModelAction.Success(Unit, syncReceiptTemplates.uuid as String?)
}
