/*
 * Finalises a zero receipt: it closes the container with a history entry, saves and uploads it,
 * and starts the zero-receipt sync on the IO dispatcher without waiting. It then switches the
 * screen to loading and posts a completion event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Closes the zero receipt, saves and uploads it, then updates the screen state
internal suspend fun saveZeroReceiptBlock(model: FiscalizationViewModel, container: ReceiptContainerEntity) {
    container.apply {
        status = ReceiptStatus.CLOSED
        changed = System.currentTimeMillis()
        // The history entry records the user's fio() and device token as the one who closed the
        // receipt.
        receiptHistory += ReceiptHistory(
            date = System.currentTimeMillis(),
            userName = model.userContext.fio(),
            actionType = ReceiptActionType.UPDATE,
            deviceToken = model.userContext.deviceToken,
            comment = "Выдача нулевого чека"
        )
        // Set before saveReceipt, so the stored and uploaded container carries READY.
        syncStatus = SyncStatus.READY
    }
    model.receiptsRepository.saveReceipt(container)
    model.receiptsRepository.uploadReceipt(container, null)
    // Launched, not awaited, so this function returns before the sync ends.
    model.viewModelScope.launch(Dispatchers.IO) {
        model.saveZeroReceiptSync()
    }
    model.viewData.apply {
        ready = false
        printing = false
        loading = true
    }
    model.completeEvents.postValue(Event(true))
}
