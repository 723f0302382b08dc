/*
 * Uploads the organization's receipts and then syncs the sessions, in that order. It then starts a
 * list reload and calls the callback without waiting for the reload.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ReceiptsViewModel.syncWithServer(onComplete: () -> Unit) {
    viewModelScope.launch {
        val id = userContext.requiredOrgId()
        receiptsRepository.uploadAllReceipts(id)
        receiptsSessionsRepository.syncSessions()

        loadData()
        onComplete.invoke()
    }
}
