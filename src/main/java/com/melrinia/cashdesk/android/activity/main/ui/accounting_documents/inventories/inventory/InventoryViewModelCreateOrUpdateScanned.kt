/*
 * Saves a scanned item, passing true where `createOrUpdate` passes false, then reloads the list.
 * It is skipped while `inventoryId` is null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import kotlinx.coroutines.launch

fun InventoryViewModel.createOrUpdateScanned(wrapper: CalretecDataWrapper) {
    viewModelScope.launch {
        inventoryId ?: return@launch
        repository.createOrUpdateInventoryItem(inventoryId!!, wrapper, true)
        loadData()
    }
}
