/*
 * Closes the current receipt without fiscal data, marks it ready to sync, adds an update entry to
 * its history, and saves it with the connected device's vendor details. If the receipt came from
 * an online order, that order's cashier name is copied into preferences before the view model is
 * marked ready.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService

internal suspend fun fiscalLater(viewModel: FiscalizationViewModel, kkmService: KkmService) {
    viewModel.receiptContainer.apply {
        fiscalizationInfo = null
        status = ReceiptStatus.CLOSED
        syncStatus = SyncStatus.READY
        changed = System.currentTimeMillis()
        // Builds a new list with the entry appended instead of changing the old list. The entry
        // records the device token and the user's name.
        receiptHistory = receiptHistory + ReceiptHistory(deviceToken = viewModel.userContext.deviceToken,
                actionType = ReceiptActionType.UPDATE,
                date = System.currentTimeMillis(),
                description = "Чек не фискализирован",
                userName = viewModel.userContext.fio())
        valvotraOrderId = viewModel.valvotraOrderId
    }
    viewModel.receiptsRepository.saveReceipt(viewModel.receiptContainer)
    // Vendor falls back to an empty string when there is no KKM info. Model, number and setting id
    // may stay null.
    viewModel.receiptsRepository.updateReceiptFiscalInfo(viewModel.receiptContainer,
            DeviceVendorInfo(kkmService.kkmInfo?.vendor ?: "",
                    kkmService.kkmInfo?.model,
                    kkmService.kkmInfo?.kkmNumber,
                    kkmService.kkmSetting?.id))
    viewModel.receiptContainer.onlineOrderId?.let {
        val container = viewModel.onlineOrdersRepository.load(it)
        // A null or empty cashier name leaves the stored preference unchanged.
        if (!container.onlineOrder.cashierName.isNullOrEmpty()) {
            viewModel.prefs.setString(StringPref.LOCAL_CASHIER_NAME, container.onlineOrder.cashierName)
        }
    }
    FiscalizationViewModel.markReady(viewModel)
}
