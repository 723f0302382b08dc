/*
 * Saves a manually entered item (flag false) into the current document and then reloads the list
 * and totals. It does nothing while `inventoryId` is null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import kotlinx.coroutines.launch

fun InventoryViewModel.createOrUpdate(wrapper: CalretecDataWrapper) {
    viewModelScope.launch {
        inventoryId ?: return@launch
        repository.createOrUpdateInventoryItem(inventoryId!!, wrapper, false)
        loadData()
    }
}
