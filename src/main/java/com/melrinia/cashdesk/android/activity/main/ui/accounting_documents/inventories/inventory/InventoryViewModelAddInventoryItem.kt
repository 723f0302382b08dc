/*
 * Reads the current document and its items afresh from the DAOs and posts them together as
 * `documentLoaded`.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.models.Event
import kotlinx.coroutines.launch

fun InventoryViewModel.addInventoryItem() {
    viewModelScope.launch {
        val document = repository.inventoryDocumentsDao.getDocumentById(inventoryId!!)
        val items = repository.inventoryItemsDao.getItemsByDocument(inventoryId!!)
        // A null item list or document throws inside the coroutine, and nothing is posted.
        val data = InventoryViewModel.InventoryDocumentData(items!!, document!!)
        documentLoaded.postValue(Event(data))
    }
}
