/*
 * Passes the item id and new value to the repository's update-or-delete call, then reloads the
 * list and totals.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.math.BigDecimal

fun InventoryViewModel.updateOrDeleteItem(itemId: Long, value: BigDecimal) {
    viewModelScope.launch {
        repository.updateOrDeleteInventoryItem(
            inventoryId!!, itemId, value
        )
        loadData()
    }
}
