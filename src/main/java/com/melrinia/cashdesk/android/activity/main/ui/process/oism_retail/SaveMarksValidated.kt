/*
 * Sets marksValidated on the loaded receipt and saves it, returning the Job started on
 * viewModelScope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RetailOismCheckViewModel.marksValidated() =
    viewModelScope.launch {
        receiptContainer.receipt.marksValidated = true
        receiptsRepository.saveReceipt(receiptContainer)
    }
