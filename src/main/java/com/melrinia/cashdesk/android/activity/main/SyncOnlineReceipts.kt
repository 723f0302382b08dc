/*
 * Reconciles the current organization's pending receipts with the fiscal device through
 * KkmService, in two passes. First, receipts still on registration that have an external id are
 * asked for their status. Then queued receipts are registered offline. Each non-null device reply
 * gets the receipt's stored vendor info and is applied to the repository in a coroutine on
 * viewModelScope. Null replies and errors are only logged.
 */
package com.melrinia.cashdesk.android.activity.main

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.sdk.KkmService
import kotlinx.coroutines.launch

internal suspend fun MainViewModel.syncOnlineReceipts(
    service: KkmService
) {
    // Only receipts with an external id can be looked up on the device, which is why the id is
    // asserted non-null inside the callback.
    receiptsRepository
        .getByOrgAndStatuses(userContext.requiredOrgId(), listOf(ReceiptStatus.ON_REGISTRATION.name))
        .filter { it.externalId != null }
        .forEach { receipt ->
            logger.log("${receipt.id} Проверка статуса чека в ФП", true)
            service.execute({ ki, setting ->
                val info = ki.getReceiptInfo(receipt.externalId!!)
                if (info != null) {
                    info.deviceVendorInfo = receipt.fiscalizationInfo?.deviceVendorInfo
                    // launch returns at once, so this callback does not wait for the repository to
                    // apply the result.
                    viewModelScope.launch {
                        logger.log("${receipt.id} Статус чека в ФП ${info.status}", true)
                        receiptsRepository.applyFiscalizationResult(info, receipt, userContext)
                    }
                } else {
                    logger.log("${receipt.id} Статус чека не получен", true)
                }
            }, { error, _ ->
                logger.log("${receipt.id} Ошибка: $error", true)
            })
        }
    receiptsRepository
        .getByOrgAndStatuses(userContext.requiredOrgId(), listOf(ReceiptStatus.QUEUE.name))
        .forEach { receipt ->
            logger.log("${receipt.id} Выгрузка чека в ФП", true)
            // This pass has no external-id filter, because registration sends the stored receipt
            // body rather than looking it up.
            service.execute({ ki, setting ->
                val info = ki.registerOffline(receipt.receipt)
                if (info != null) {
                    info.deviceVendorInfo = receipt.fiscalizationInfo?.deviceVendorInfo
                    logger.log("${receipt.id} Чек отправлен в ФП ${info.externalId}", true)
                    viewModelScope.launch {
                        receiptsRepository.applyFiscalizationResult(info, receipt, userContext)
                    }
                } else {
                    logger.log("${receipt.id} Чек не отправлен в ФП", true)
                }
            }, { error, _ ->
                logger.log("${receipt.id} Ошибка: $error", true)
            })
        }
}
