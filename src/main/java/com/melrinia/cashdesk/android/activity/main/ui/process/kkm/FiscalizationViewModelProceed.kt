/*
 * Applies a fiscalization result from the KKM to a receipt and to the fiscalization screen.
 * proceed branches on the operation status: FAIL posts the status text and saves the receipt only
 * when it has UTM info, while SUCCESS, PENDING and RETRY_LATER each store the result, a new
 * receipt status, the change time and a history entry, then save. SUCCESS goes on to
 * completeSuccess, which uploads or updates the receipt, draws the QR and either marks the screen
 * ready or prints a Valvotra header. PENDING and RETRY_LATER show a QR of the external link
 * instead, and any other status changes nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TypeOfOutputQr
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.ReceiptUtils

internal suspend fun FiscalizationViewModel.proceed(
    event: FiscalizationInfo,
    receiptEntity: ReceiptContainerEntity,
    kkm: KkmService,
) {
    when (event.operationStatus) {
        OperationStatus.FAIL -> {
            // A FAIL result must carry its status text, or this throws before any view state changes.
            errorMessage.postValue(Event(event.status!!))
            viewData.ready = false
            viewData.printing = true
            viewData.loading = false
            // On failure only receipts carrying UTM info are saved; others are not written here.
            if (receiptEntity.utmInfo != null) {
                receiptsRepository.saveReceipt(receiptEntity)
            }
        }
        OperationStatus.SUCCESS -> {
            // All fields and the history entry are set before the save, so the stored receipt
            // holds them together.
            receiptEntity.fiscalizationInfo = event
            receiptEntity.status = ReceiptStatus.CLOSED
            receiptEntity.changed = System.currentTimeMillis()
            receiptEntity.receiptHistory = receiptEntity.receiptHistory +
                ReceiptHistory(
                    actionType = ReceiptActionType.UPDATE,
                    date = System.currentTimeMillis(),
                    deviceToken = userContext.deviceToken,
                    comment = "Выдача чека",
                    userName = userContext.fio(),
                )
            receiptEntity.syncStatus = SyncStatus.READY
            // The order id goes onto receiptContainer, the object fiscalInfoUrl later reads, not
            // onto receiptEntity.
            receiptContainer.valvotraOrderId = valvotraOrderId
            receiptsRepository.saveReceipt(receiptEntity)
            // completeSuccess runs only after the save has returned.
            completeSuccess(event, receiptEntity, kkm)
        }
        OperationStatus.PENDING -> {
            receiptEntity.fiscalizationInfo = event
            receiptEntity.status = ReceiptStatus.ON_REGISTRATION
            receiptEntity.changed = System.currentTimeMillis()
            receiptEntity.receiptHistory = receiptEntity.receiptHistory +
                ReceiptHistory(
                    actionType = ReceiptActionType.UPDATE,
                    date = System.currentTimeMillis(),
                    deviceToken = userContext.deviceToken,
                    comment = "Отправлен в Бифит Онлайн",
                    userName = userContext.fio(),
                )
            // Only the PENDING branch keeps the external id; RETRY_LATER leaves it as it was.
            receiptEntity.externalId = event.externalId
            receiptsRepository.saveReceipt(receiptEntity)
            showExternalLink(event)
        }
        OperationStatus.RETRY_LATER -> {
            receiptEntity.fiscalizationInfo = event
            receiptEntity.status = ReceiptStatus.QUEUE
            receiptEntity.changed = System.currentTimeMillis()
            receiptEntity.receiptHistory = receiptEntity.receiptHistory +
                ReceiptHistory(
                    actionType = ReceiptActionType.UPDATE,
                    date = System.currentTimeMillis(),
                    deviceToken = userContext.deviceToken,
                    comment = "Запланирована отправка в Бифит Онлайн",
                    userName = userContext.fio(),
                )
            receiptsRepository.saveReceipt(receiptEntity)
            // Like PENDING, this needs a non-null externalLink or showExternalLink throws.
            showExternalLink(event)
        }
        else -> {}
    }
}

/**
 * Replaces the second QR with one for the external link, then sets the loading flags and posts a
 * completion event of true; a null externalLink throws before any view state changes.
 */
private fun FiscalizationViewModel.showExternalLink(event: FiscalizationInfo) {
    viewData.secondBitmap = PlainUtils.generateQrBitmap(event.externalLink!!)
    // data binding id of secondBitmap
    viewData.notifyPropertyChanged(400)
    viewData.ready = false
    viewData.printing = false
    viewData.loading = true
    completeEvents.postValue(Event(true))
}

private suspend fun FiscalizationViewModel.completeSuccess(
    event: FiscalizationInfo,
    receiptEntity: ReceiptContainerEntity,
    kkm: KkmService,
) {
    // For a receipt from an online order, a non-empty cashier name on that order is stored as the
    // local cashier name; a null or empty name leaves the pref unchanged.
    receiptEntity.onlineOrderId?.also {
        onlineOrdersRepository.load(it).also {
            if (it.onlineOrder.cashierName.isNullOrEmpty().not()) {
                prefs.setString(StringPref.LOCAL_CASHIER_NAME, it.onlineOrder.cashierName)
            }
        }
    }
    // A postponed receipt only has its fiscal info updated; otherwise the whole receipt is
    // uploaded, with null as the second argument.
    if (postponed) {
        receiptsRepository.updateReceiptFiscalInfo(receiptEntity)
    } else {
        receiptsRepository.uploadReceipt(receiptEntity, null)
    }
    if (!kkm.isFp) {
        PlainUtils
    }

    // With the SHOW_LINK setting the external link is used, falling back to the fiscal info URL
    // when it is null; any other setting always uses the fiscal info URL.
    viewData.secondBitmap = PlainUtils.generateQrBitmap(
        if (userContext.getStringProperty(StringPref.TYPE_OF_OUTPUT_RECEIPT_QR) == TypeOfOutputQr.SHOW_LINK.value) {
            event.externalLink ?: fiscalInfoUrl()
        } else fiscalInfoUrl()
    )
    // data binding id of secondBitmap
    viewData.notifyPropertyChanged(400)
    // With no Valvotra order the screen is ready at once. With one, the Valvotra header is printed and
    // the print callbacks continue from there.
    if (valvotraOrderId == null) {
        FiscalizationViewModel.markReady(this)
    } else {
        // refunded is true only when the stored order's status is REFUNDED and picks the header
        // variant; a null order id or a missing order throws.
        val refunded = valvotraRepository.valvotraOrdersDao.findById(valvotraOrderId!!)!!.status == ValvotraOrderStatus.REFUNDED
        val valvotraHeaders =
            ReceiptUtils.createValvotraHeader(valvotraRepository.valvotraOrdersDao.findById(valvotraOrderId!!)!!, refunded)
        val valvotraParts = PrintDocument(lines = valvotraHeaders)
        // The header is printed through kkm.execute, with printAfterConnection and
        // reportProceedError built from this view model as its two arguments.
        kkm.execute(printAfterConnection(valvotraParts, this), reportProceedError(this))
    }

}

/**
 * Reads the URL from receiptContainer, not from the event, and throws if its fiscalization info or
 * fiscalInfo is null.
 */
private fun FiscalizationViewModel.fiscalInfoUrl() = receiptContainer.fiscalizationInfo?.fiscalInfo!!.url()
