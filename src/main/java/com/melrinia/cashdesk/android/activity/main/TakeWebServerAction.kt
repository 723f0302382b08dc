/*
 * Turns each web server request into work on the cash desk and an answer. Most branches run inside
 * answer, which wraps the block's return value, or the message of any exception it throws, in a
 * Success or Error tagged with the request uuid and emits it on the server controller's state.
 * Receipts named by the server are found through stored, by uid among the current organization's
 * receipts. fiscalize and onKkm turn the KKM service's callback API into suspending calls.
 * ShowReceiptInfo emits no answer, and any action type not listed is dropped.
 */
package com.melrinia.cashdesk.android.activity.main

import androidx.navigation.NavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.server.ViewModelAction
import com.melrinia.cashdesk.android.server.WebServerViewModelAction
import com.melrinia.cashdesk.android.utils.ReceiptUtils
import com.melrinia.cashdesk.android.utils.ShiftUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The web server's requests that its handlers hand to the screen side: a posted receipt is stored
 * (its sum shown), fiscalized on this device's KKM, postponed, printed or cancelled by a return,
 * mark codes are checked on the KKM, the current receipt deleted, reports and settings opened.
 * Each is answered under its uuid with its result, or its error.
 */
internal suspend fun MainViewModel.takeWebServerAction(action: WebServerViewModelAction, kkm: KkmProvider, navController: NavController) {
    when (action) {
        is WebServerViewModelAction.ProcessReceipt -> answer(action.uuid) {
            val receipt = action.receiptContainer.receipt
            messageEvent.postValue(Event(context.getString(R.string.web_server_receipt_sum, PriceFormat.format(receipt.total))))
            // The new entity is the answer, and its id in webServerReceiptId is what
            // DeleteCurrentReceipt later treats as the current receipt.
            receiptsRepository.createReceipt(receipt.type, userContext.requiredOrgId(), userContext.requiredToId(), receipt)
                .also { webServerReceiptId = it.id }
        }
        is WebServerViewModelAction.Fiscalization -> answer(action.uuid) {
            val id = action.receiptIdAndCashierInfo.receiptId
            // This branch looks the receipt up by database id, not by uid through stored like the
            // other branches.
            val stored = receiptsRepository.receiptsDao.findReceiptById(id) ?: throw IllegalArgumentException("Чек $id не найден")
            // A cashier sent with the request replaces the stored one before registration; without
            // one, the stored cashier is used.
            action.receiptIdAndCashierInfo.cashier?.let { stored.receipt.cashier = it }
            fiscalize(stored, kkm)
        }
        // Fiscalized later: closed without fiscal data and ready for sync, as the fiscalization screen's "later" does.
        is WebServerViewModelAction.FiscalizationPostpone -> answer(action.uuid) {
            stored(action.receiptContainer).apply {
                status = ReceiptStatus.CLOSED
                syncStatus = SyncStatus.READY
                changed = System.currentTimeMillis()
            }.also { receiptsRepository.saveReceipt(it) }
        }
        is WebServerViewModelAction.CancelReceipt -> answer(action.uuid) {
            // Cancelling registers a refund copy of the stored receipt on the KKM, and the answer
            // is that copy's fiscalization info.
            fiscalize(receiptsRepository.createRefundReceiptCopy(stored(action.receiptContainer), userContext.requiredOrgId(), userContext.requiredToId()), kkm)
        }
        is WebServerViewModelAction.PrintReceipt -> answer(action.uuid) {
            // The printable document is built before the KKM is reached, so a failure here answers
            // with an error without touching the device.
            val document = ReceiptUtils.buildReceiptDocument(stored(action.receiptContainer), action.organization)
            onKkm(kkm) { connection, _ -> connection.print(document) }
        }
        is WebServerViewModelAction.CheckMarkCodes -> answer(action.uuid) {
            // The status callback writes each checked item's status onto the item, so returning
            // action.markCodes answers with the list the KKM has just marked.
            onKkm(kkm) { connection, _ ->
                connection.validateMarkCodes(action.markCodes, ReceiptType.SALE, AtomicBoolean(), { item, status -> item.markCodeStatus = status }, { false }, true)
            }
            action.markCodes
        }
        is WebServerViewModelAction.DeleteCurrentReceipt -> answer(action.uuid) {
            // Only the receipt made by the latest ProcessReceipt counts, and only while it is
            // OPEN. No remembered id, a receipt no longer found, or one already closed all answer
            // with an error.
            val current = webServerReceiptId?.let { receiptsRepository.receiptsDao.findReceiptById(it) }?.takeIf { it.status == ReceiptStatus.OPEN }
                ?: throw IllegalStateException("Нет открытого чека")
            receiptsRepository.receiptsDao.deleteReceiptById(current.id)
            current.id
        }
        // DisplayReceiptItemsHandler answers this request itself.
        is WebServerViewModelAction.ShowReceiptInfo ->
            messageEvent.postValue(Event(context.getString(R.string.web_server_receipt_sum, PriceFormat.format(action.container.total))))
        is WebServerViewModelAction.CloseReceiptInfo -> answer(action.uuid) {}
        is WebServerViewModelAction.ShowReports -> answer(action.uuid) { navController.navigate(R.id.reportsFragment) }
        is WebServerViewModelAction.ShowSettings -> answer(action.uuid) { navController.navigate(R.id.settingsFragment) }
        is WebServerViewModelAction.InternetSettingsMode -> answer(action.uuid) { action.appMode::class.java.simpleName }
        else -> {}
    }
}

private suspend fun MainViewModel.answer(uuid: String, block: suspend () -> Any) {
    val answer = try {
        ViewModelAction.Success(block(), uuid)
    } catch (e: Exception) {
        // A null message falls back to a fixed text, so every caught exception still gives the
        // server an Error with some message for this uuid.
        ViewModelAction.Error(e.message ?: "Ошибка запроса", uuid)
    }
    serverController.serverState.emit(answer)
}

/** The stored receipt the container names by its uid. */
private suspend fun MainViewModel.stored(container: ReceiptServerContainer): ReceiptContainerEntity =
    receiptsRepository.receiptsDao.findReceiptsByOrganization(userContext.requiredOrgId()).firstOrNull { it.uid == container.uuid }
        ?: throw IllegalArgumentException("Чек ${container.uuid} не найден")

/** Registers the receipt on the KKM as the fiscalization screen does (open session taken, shift opened first) and keeps the result with it. */
private suspend fun MainViewModel.fiscalize(stored: ReceiptContainerEntity, kkm: KkmProvider): FiscalizationInfo {
    // A receipt without an internal session takes the one openSession returns; when that is null,
    // the receipt is registered without one.
    if (stored.internalSession == null) stored.internalSession = receiptSessionsRepository.openSession(false) {}?.internalSession
    val info = onKkm(kkm) { connection, setting ->
        ShiftUtils.ensureShiftOpen(connection, stored.receipt.cashier, "1" == prefs.getString(StringPref.PRINT_SHIFT_REPORTS), null)
        // The KKM result is stamped with the device setting's artifactId, id and info, so the
        // stored result names the device that registered it.
        connection.register(stored.receipt, stored.receipt.printFlag).copy(artifactId = setting.artifactId, kkmId = setting.id, kkmModel = setting.info)
    }
    // The result is saved before the success check, so a failed registration is recorded with the
    // receipt too.
    receiptsRepository.applyFiscalizationResult(info, stored, userContext)
    // Only SUCCESS answers with the info; otherwise the KKM's status text, or a fixed text when
    // that is null, becomes the error.
    return info.takeIf { it.operationStatus == OperationStatus.SUCCESS } ?: throw IllegalStateException(info.status ?: "Чек не зарегистрирован")
}

/** The action runs with the connected KKM on the KKM service's worker. */
private suspend fun <T> onKkm(kkm: KkmProvider, action: (KkmInterface, DeviceSetting) -> T): T = suspendCancellableCoroutine { continuation ->
    kkm.getKkmService().execute({ connection, setting -> continuation.resume(action(connection, setting)) }, { e, _ -> continuation.resumeWithException(e) })
}
