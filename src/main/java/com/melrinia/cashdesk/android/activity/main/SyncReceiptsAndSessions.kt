package com.melrinia.cashdesk.android.activity.main

/**
 * Syncs receipts for the current organization, then syncs receipt sessions.
 */
class SyncReceiptsAndSessions(private val model: MainViewModel) {
    suspend operator fun invoke() {
        // Resolved before any sync starts, so both syncs use the same organization.
        val orgId = model.userContext.requiredOrgId()
        model.receiptsRepository.syncReceipts(orgId)
        // Runs only after syncReceipts has returned, so sessions sync against the already synced
        // receipts; if receipt sync throws, sessions are not synced.
        model.receiptSessionsRepository.syncSessions()
    }
}
