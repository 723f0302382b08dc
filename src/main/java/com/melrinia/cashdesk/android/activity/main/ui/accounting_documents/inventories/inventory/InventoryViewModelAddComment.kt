/*
 * Stores a comment on the current document through the repository without reloading the item list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun InventoryViewModel.addComment(comment: String) {
    viewModelScope.launch {
        repository.addInventoryComment(inventoryId!!, comment)
    }
}
