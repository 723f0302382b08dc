/*
 * When the receipt's marks are not yet validated, clears markResult on every item and saves the
 * receipt; a validated receipt is left untouched.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// сбрасываем результаты проверки марок, пока марки чека не подтверждены
fun RetailOismCheckViewModel.backPressed() {
    viewModelScope.launch {
        if (!receiptContainer.receipt.marksValidated) {
            for (item in receiptContainer.receipt.items) {
                item.markResult = null
            }
            receiptsRepository.saveReceipt(receiptContainer)
        }
    }
}
