/*
 * Reconciles stored receipts with the fiscal provider in two passes. The first asks for the status
 * of receipts in ON_REGISTRATION that have an externalId. The second submits QUEUE receipts
 * through registerOffline. Each result is enriched with provider, kkmId and vendor info taken from
 * the stored container. It is then processed in a coroutine launched in viewModelScope, so this
 * function can return before that work finishes.
 */
package app.main

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.sdk.KkmService
import kotlinx.coroutines.launch
import logging.LogHelper.Companion.logOfflineSync

suspend fun MainViewModel.syncOnlineReceipts(kkmService: KkmService) {
    val onlineReceipts = receiptsRepository
            .findByStatuses(userContext.requiredOrgId(), listOf(ReceiptStatus.ON_REGISTRATION.name))
            .filter { it.externalId != null }
    onlineReceipts.forEach { receiptContainer ->
        logger.logOfflineSync("${receiptContainer.id} Проверка статуса чека в ФП")
        // execute takes a success lambda and an error lambda; here the error lambda only logs, and
        // the loop continues with the next receipt.
        kkmService.execute({ connection, kkmSetting ->
            connection.getReceiptInfo(externalId = receiptContainer.externalId!!)?.copy(
                    provider = receiptContainer.fiscalizationInfo?.provider,
                    kkmId = receiptContainer.fiscalizationInfo?.kkmId,
                    deviceVendorInfo = receiptContainer.fiscalizationInfo?.deviceVendorInfo
            )?.run {
                // Launched, not awaited, so the summarizers for several receipts can run
                // concurrently with the rest of this loop.
                viewModelScope.launch {
                    val receiptSummarizer = ReceiptSummarizer(this@syncOnlineReceipts, this@run, receiptContainer)
                    receiptSummarizer.invoke()
                }
            } ?: run {
                logger.logOfflineSync("${receiptContainer.id} Статус чека не получен")
            }
        }, { error, dump ->
            logger.logOfflineSync("${receiptContainer.id} Ошибка: $error")
        })
    }
    // QUEUE receipts are read after the first loop finishes, but summarizers launched there may
    // still be running.
    val waitReceipt = receiptsRepository
            .findByStatuses(userContext.requiredOrgId(), listOf(ReceiptStatus.QUEUE.name))
    waitReceipt.forEach { receiptContainer ->
        logger.logOfflineSync("${receiptContainer.id} Выгрузка чека в ФП")
        kkmService.execute({ connection, kkmSetting ->
            connection.registerOffline(receipt = receiptContainer.receipt)?.copy(
                    provider = receiptContainer.fiscalizationInfo?.provider,
                    kkmId = receiptContainer.fiscalizationInfo?.kkmId,
                    deviceVendorInfo = receiptContainer.fiscalizationInfo?.deviceVendorInfo
            )?.run {
                // externalId here belongs to the result returned by registerOffline, not to the
                // stored container.
                logger.logOfflineSync("${receiptContainer.id} Чек отправлен в ФП $externalId")
                viewModelScope.launch {
                    // The returned result and the original container are handed to
                    // sendReceiptToFiscal together.
                    receiptsRepository.sendReceiptToFiscal(this@run, receiptContainer, userContext)
                }
            } ?: run {
                logger.logOfflineSync("${receiptContainer.id} Чек не отправлен в ФП")
            }
        }, { error, dump ->
            logger.logOfflineSync("${receiptContainer.id} Ошибка: $error")
        })
    }
}
