/*
 * Removes the current organization's synced receipts from the local database, then starts a list
 * reload and reports completion.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ReceiptsViewModel.deleteSynced(onComplete: () -> Unit) {
    viewModelScope.launch {
        val id = userContext.requiredOrgId()
        receiptsRepository.receiptsDao.deleteSyncedReceiptsByOrganization(id)
        loadData()
        onComplete.invoke()
    }
}
