/*
 * Saves the current receipt container in a coroutine, as markCzResponse does; receiptContainer
 * must already be loaded.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RetailOismCheckViewModel.markCzOfflineResponse() {
    viewModelScope.launch {
        receiptsRepository.saveReceipt(receiptContainer)
    }
}
