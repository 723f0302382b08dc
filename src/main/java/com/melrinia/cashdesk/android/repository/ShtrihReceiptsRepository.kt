/*
 * Keeps cash receipts in the local receipts table and moves them from open to closed.
 * createReceipt builds an OPEN, NOT_SYNC container with one CREATE history entry, inserts it and
 * reads back its row id. closeFiscalized later records the register's answer and, on SUCCESS,
 * marks the receipt CLOSED and READY before updating the row. Both the id read-back and the fd
 * lookup scan all receipts of one organization in memory. The device token and cashier name come
 * from UserContext unless the caller supplies them.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import javax.inject.Inject

class ShtrihReceiptsRepository @Inject constructor(
    prefs: Prefs,
    private val userContext: UserContext,
    private val receiptsDao: ReceiptsDao,
    logger: Logger
) {

    suspend fun createReceipt(
        type: ReceiptType,
        organization: String,
        tradeObject: String,
        receipt: Receipt? = null,
        deviceToken: String? = null
    ): ReceiptContainerEntity {
        // With no receipt given, a fresh one of the requested type is built, with the cashier
        // named by getUserForCashdesk.
        val innerReceipt = receipt ?: Receipt(
            type = type,
            cashier = Cashier(name = userContext.getUserForCashdesk())
        )
        // The !! on getDeviceToken throws when neither deviceToken nor a stored token exists, so
        // nothing is inserted in that case. With no receipt given, cashierFio comes from
        // userContext.fio(), not from innerReceipt's cashier name.
        val receiptContainerEntity = ReceiptContainerEntity(
            uid = StringUtils.generateUUID(),
            cashierToken = deviceToken ?: userContext.getDeviceToken()!!,
            cashierFio = receipt?.cashier?.name ?: userContext.fio(),
            status = ReceiptStatus.OPEN,
            organizationId = organization,
            tradeObjectId = tradeObject,
            receipt = innerReceipt,
            receiptHistory = listOf(
                ReceiptHistory(
                    deviceToken = deviceToken ?: userContext.getDeviceToken()!!,
                    actionType = ReceiptActionType.CREATE,
                    date = System.currentTimeMillis(),
                    comment = ReceiptActionType.CREATE.description,
                    userName = receipt?.cashier?.name ?: userContext.fio()
                )
            ),
            syncStatus = SyncStatus.NOT_SYNC,
            changed = System.currentTimeMillis()
        )
        receiptsDao.insertReceipt(receiptContainerEntity)
        // The caller gets the same entity with the id of the stored row (found again by its uid),
        // so it can address that row.
        receiptContainerEntity.id = receiptsDao.findReceiptsByOrganization(organization)
            .first { it.uid == receiptContainerEntity.uid }.id
        return receiptContainerEntity
    }

    suspend fun getTransactionIdByFdNumber(organization: String, fdNumber: String?): String? {
        // A null or empty fdNumber returns null at once, so receipts lacking an fd are never
        // matched against it.
        if (fdNumber.isNullOrEmpty()) {
            return null
        }
        // The first receipt whose fiscal fd equals fdNumber wins. Null results when none matches
        // or when that receipt has no transaction info.
        return receiptsDao.findReceiptsByOrganization(organization).firstOrNull { entity ->
            entity.fiscalizationInfo?.fiscalInfo?.fd == fdNumber
        }?.transactionInfo?.transactionId
    }


    /** The name of this desk's cashier when the INN is theirs, else null. */
    fun cashierName(inn: String?): String? =
        if (!inn.isNullOrEmpty() && inn == userContext.inn) userContext.fio() else null

    /**
     * Keeps the register's answer on the stored receipt: a SUCCESS closes it and marks it READY
     * for the server sync; other answers only keep the info.
     */
    suspend fun closeFiscalized(receipt: ReceiptContainerEntity, info: FiscalizationInfo) {
        receipt.fiscalizationInfo = info
        // Any status other than SUCCESS leaves status and syncStatus as they were, so the receipt
        // stays unclosed and is not marked READY.
        if (info.operationStatus == OperationStatus.SUCCESS) {
            receipt.status = ReceiptStatus.CLOSED
            receipt.syncStatus = SyncStatus.READY
        }
        receipt.changed = System.currentTimeMillis()
        // A new list is built with one UPDATE entry appended, keeping the earlier history;
        // receiptId ties the entry to the stored row.
        receipt.receiptHistory = receipt.receiptHistory + ReceiptHistory(
            receiptId = receipt.id,
            deviceToken = userContext.deviceToken,
            actionType = ReceiptActionType.UPDATE,
            date = System.currentTimeMillis(),
            comment = "Выдача чека",
            userName = receipt.cashierFio
        )
        // Until this update, every change above exists only on the passed entity in memory.
        receiptsDao.updateReceipt(receipt)
    }

}
