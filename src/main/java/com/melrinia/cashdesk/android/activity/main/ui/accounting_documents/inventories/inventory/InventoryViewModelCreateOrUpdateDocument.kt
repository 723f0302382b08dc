/*
 * Creates the document when `inventoryId` is null or updates it otherwise, keeping the id the
 * repository returns.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.model.InventoryDocumentWrapper
import kotlinx.coroutines.launch

fun InventoryViewModel.createOrUpdateDocument(wrapper: InventoryDocumentWrapper) {
    viewModelScope.launch {
        inventoryId = repository.createOrUpdateInventoryDocument(
            inventoryId, wrapper, userContext
        )
        // `document` is refreshed before `loadData`, which reads it for the amount, the sent state
        // and each item model.
        document = repository.inventoryDocumentsDao.getDocumentById(inventoryId!!)
        loadData()
    }
}
